package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, two buttons and urlText. container and closeImage are not stored.
 */
public final class DialogCheckVideoUrlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView urlText;

  /**
   * urlTv and urlText are both TextView. The later argument is the one stored, so their order
   * decides which view callers see.
   */
  public DialogCheckVideoUrlBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull FrameLayout container, @NonNull ImageView closeImage,
      @NonNull TextView urlTv, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
