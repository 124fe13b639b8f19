/*
 * Holds the views of the warm-prompt dialog so the dialog code reaches them through fields instead
 * of lookups. There is no inflate or bind: the caller finds all nine views itself and passes them
 * in, and getRoot hands back the FrameLayout as the dialog's content.
 */
package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and the three texts the dialog wires: firstText (disagree), secondText (agree)
 * and thirdText (the agreement text). The icon, title, subtitle, note and footer are taken but not
 * stored.
 */
public final class DialogWarmPromptBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogWarmPromptBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView iconView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView noteText,
      @NonNull TextView footerText) {
    // Only these four arguments are kept; the other five are accepted and dropped.
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
