/*
 * Keeps the FrameLayout root, cancelButton and a FrameLayout container given to the public
 * constructor in final fields, with no inflate or bind of its own.
 */
package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVideoAnalysisLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout container;

  /**
   * rootView and container are both FrameLayout, so passing them in the wrong order compiles and
   * swaps the fields.
   */
  public DialogVideoAnalysisLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull FrameLayout container, @NonNull ImageView loadingImage,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
