/*
 * Gives typed access to the views of the dialog_check_video_url layout. inflate builds the tree
 * against an optional parent, adds it there when asked, and passes the root to bind. bind finds
 * six children with findViewById, and the root, both buttons and urlText become fields.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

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
   * urlTv and urlText are both TextView, so only their position decides which one ends up in the
   * urlText field.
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

  /**
   * Inflates dialog_check_video_url and binds its views by id; the root is not attached here.
   */
  @NonNull
  public static DialogCheckVideoUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_video_url, parent, false);
    // With attachToParent true the root is added here, and a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckVideoUrlBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or the cast throws ClassCastException. findViewById returns
    // null for an id it does not find, and that null is stored as given.
    return new DialogCheckVideoUrlBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.cancelButton),
        rootView.findViewById(R.id.confirmButton),
        rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.closeImage),
        rootView.findViewById(R.id.urlTv),
        rootView.findViewById(R.id.urlText));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
