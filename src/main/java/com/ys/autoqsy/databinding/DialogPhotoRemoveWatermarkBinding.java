/*
 * Keeps the ConstraintLayout root and titleText passed to the public constructor in final fields.
 * Callers supply the views, since nothing here inflates or binds.
 */
package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPhotoRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * closeImage and downloadImage share the ImageView type, so only their position distinguishes
   * them.
   */
  public DialogPhotoRemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView downloadImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
