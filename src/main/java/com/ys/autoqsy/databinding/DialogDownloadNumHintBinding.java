/*
 * Gives typed access to the views of the dialog_download_num_hint layout. inflate builds the tree
 * against an optional parent and may add it there. bind looks up both buttons and messageText with
 * findViewById and passes them, with the FrameLayout root, to the constructor, which keeps all
 * four.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

public final class DialogDownloadNumHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  public DialogDownloadNumHintBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  /**
   * Inflates dialog_download_num_hint and binds its views by id; the root is not attached here.
   */
  @NonNull
  public static DialogDownloadNumHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_num_hint, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadNumHintBinding bind(@NonNull View rootView) {
    // cancelButton and confirmButton share a type, so their order here is what keeps them apart.
    // An id that is not found yields null from findViewById.
    return new DialogDownloadNumHintBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.cancelButton),
        rootView.findViewById(R.id.confirmButton),
        rootView.findViewById(R.id.messageText));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
