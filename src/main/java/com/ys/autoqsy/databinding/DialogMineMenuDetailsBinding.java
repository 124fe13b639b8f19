/*
 * Keeps the ConstraintLayout root, closeImage, titleText and a WebView handed to the public
 * constructor in final fields. There is no inflate or bind, so the caller locates each view.
 */
package com.ys.autoqsy.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.ui.view.TitleLayout;

public final class DialogMineMenuDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Arguments map by name onto the fields, with the root first.
   */
  public DialogMineMenuDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TitleLayout titleLayout,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
