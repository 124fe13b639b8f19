/*
 * Gives typed access to the views of the dialog_download_num_no_have layout. inflate builds the
 * tree against an optional parent and adds it there on request. bind finds three children with
 * findViewById, and the constructor keeps the root and the two buttons.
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

public final class DialogDownloadNumNoHaveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  public DialogDownloadNumNoHaveBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /**
   * Inflates dialog_download_num_no_have and binds its views by id; the root is not attached here.
   */
  @NonNull
  public static DialogDownloadNumNoHaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_num_no_have, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadNumNoHaveBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a FrameLayout. An id missing under
    // rootView gives null from findViewById.
    return new DialogDownloadNumNoHaveBinding((FrameLayout) rootView,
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
