/*
 * Holds the downloading dialog's root and message text. With no inflate or bind here, callers look
 * the views up themselves and pass them to the constructor.
 */
package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Views of dialog_video_downloading, looked up by VideoDownloadingDialog. progressBar is taken but
 * not kept as a field.
 */
public final class DialogVideoDownloadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView messageText;

  public DialogVideoDownloadingBinding(@NonNull FrameLayout rootLayout,
      @NonNull SpinKitView progressBar, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    // messageText is the only view kept besides the root, so it is the one callers can reach
    // through this binding.
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
