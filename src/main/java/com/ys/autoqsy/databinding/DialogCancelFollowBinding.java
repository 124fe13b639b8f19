/*
 * Gives typed access to the views of the dialog_cancel_follow layout. inflate builds the tree
 * against an optional parent and may add it there. bind then fetches four children by an id array
 * and casts them by index into the constructor, which keeps the root and both buttons.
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

public final class DialogCancelFollowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  public DialogCancelFollowBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull ImageView closeImage, @NonNull TextView continueText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent without
    // adding it.
    View root = inflater.inflate(R.layout.dialog_cancel_follow, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelFollowBinding bind(@NonNull View rootView) {
    // Each id's index must match the cast and argument position in the next statement. Both
    // Buttons come first, so swapping them would still compile.
    int[] ids = {R.id.cancelButton, R.id.confirmButton, R.id.closeImage, R.id.continueText};
    View[] views = Bindings.required(rootView, ids);
    return new DialogCancelFollowBinding((FrameLayout) rootView, (Button) views[0],
        (Button) views[1], (ImageView) views[2], (TextView) views[3]);
  }
}
