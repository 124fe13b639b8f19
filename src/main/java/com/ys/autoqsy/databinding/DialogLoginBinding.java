/*
 * Holds seven of the ten views passed to its public constructor, the root included, in public
 * final fields. There is no inflate or bind here, so the caller looks the views up and passes them
 * in.
 */
package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ys.autoqsy.ui.view.TitleLayout;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Several fields are named differently from their parameters: agreeCheck goes to checkBox,
   * spinKit to loadingView and loginText to loginTextView. rootView and contentLayout are both
   * ConstraintLayout, so argument order alone separates them.
   */
  public DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreeCheck,
      @NonNull ImageView closeImage, @NonNull ImageView weixinImage,
      @NonNull FrameLayout loadingContainer, @NonNull SpinKitView spinKit,
      @NonNull TitleLayout titleLayout, @NonNull TextView loginText,
      @NonNull TextView weixinText, @NonNull ConstraintLayout contentLayout) {
    // weixinImage, titleLayout and weixinText are not kept as fields.
    this.rootView = rootView;
    this.checkBox = agreeCheck;
    this.closeImage = closeImage;
    this.loadingContainer = loadingContainer;
    this.loadingView = spinKit;
    this.loginTextView = loginText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
