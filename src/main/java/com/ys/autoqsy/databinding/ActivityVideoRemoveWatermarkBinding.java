/*
 * Gives typed access to the views of the activity_video_remove_watermark layout. inflate builds
 * the tree against an optional parent, adds it to that parent when asked, and hands the root to
 * bind. bind finds six children with findViewById, and the constructor keeps the root and four of
 * them as public final fields.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

import com.ys.autoqsy.ui.view.TitleLayout;

public final class ActivityVideoRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView closeImage;

  /**
   * Arguments follow the order of the findViewById calls in bind. leftContainer and rightContainer
   * share a type, so only their position tells them apart.
   */
  public ActivityVideoRemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull EditText inputEdit, @NonNull ImageView closeImage,
      @NonNull TitleLayout titleLayout, @NonNull TextView startImage) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.inputEdit = inputEdit;
    this.closeImage = closeImage;
  }

  /**
   * Inflates activity_video_remove_watermark and binds its views by id; the root is not attached here.
   */
  @NonNull
  public static ActivityVideoRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_remove_watermark, parent, false);
    // When attachToParent is true the root is added to parent here, and a null parent then throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRemoveWatermarkBinding bind(@NonNull View rootView) {
    // findViewById takes its type from the parameter it fills and returns null for an id not found
    // under rootView. The constructor stores whatever it receives.
    return new ActivityVideoRemoveWatermarkBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.leftContainer),
        rootView.findViewById(R.id.rightContainer),
        rootView.findViewById(R.id.inputEdit),
        rootView.findViewById(R.id.closeImage),
        rootView.findViewById(R.id.titleLayout),
        rootView.findViewById(R.id.startImage));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
