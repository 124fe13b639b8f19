package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.ui.view.TitleLayout;

/**
 * Holds final references to five views, each set once in the constructor.
 */
public final class ActivityVideoFollowAuthorBinding implements ViewBinding {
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
   * leftContainer and rightContainer are both FrameLayout, so passing them in swapped order
   * compiles but binds the wrong view.
   */
  public ActivityVideoFollowAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull ConstraintLayout container, @NonNull EditText inputEdit,
      @NonNull ImageView closeImage, @NonNull TitleLayout titleLayout, @NonNull TextView pasteText,
      @NonNull TextView openWechat, @NonNull TextView followAuthorText) {
    // container, titleLayout, pasteText, openWechat and followAuthorText are accepted but not kept
    // as fields.
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.inputEdit = inputEdit;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
