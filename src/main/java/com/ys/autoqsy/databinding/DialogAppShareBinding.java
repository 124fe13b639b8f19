/*
 * View binding for the app share dialog, with three text views under a FrameLayout root. inflate
 * builds the tree and adds it to a parent when asked, and bind resolves the texts through
 * Bindings.required.
 */
package com.ys.autoqsy.databinding;

import static com.ys.autoqsy.databinding.Bindings.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

/**
 * The root FrameLayout is also rootLayout, the dimmed area that closes the dialog.
 */
public final class DialogAppShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView sessionText;

  @NonNull
  public final TextView timelineText;

  @NonNull
  public final TextView helperText;

  public DialogAppShareBinding(@NonNull FrameLayout rootView, @NonNull TextView sessionText,
      @NonNull TextView timelineText, @NonNull TextView helperText) {
    this.rootView = rootView;
    // Same object as rootView, so a listener set on either one acts on the root.
    this.rootLayout = rootView;
    this.sessionText = sessionText;
    this.timelineText = timelineText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when asked, and then it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppShareBinding bind(@NonNull View rootView) {
    // A missing sessionText, timelineText or helperText id throws with its name, checked in that
    // order; the root must be a FrameLayout.
    return new DialogAppShareBinding((FrameLayout) rootView,
        required(rootView, R.id.sessionText), required(rootView, R.id.timelineText),
        required(rootView, R.id.helperText));
  }
}
