/*
 * View binding for activity_video_extract_show: a back image and six TextView buttons under a
 * LinearLayout root. inflate builds the tree, adds it to a parent when asked, and hands the root
 * to bind. bind looks each id up with findViewById and passes the results to the constructor in
 * field order.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

/**
 * Holds final view references of activity_video_extract_show, assigned once in the constructor.
 */
public final class ActivityVideoExtractShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView noOpButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView placeholderButton;

  @NonNull
  public final TextView moreButton;

  /**
   * Arguments are positional and six of them are TextViews, so a swapped pair compiles but binds
   * the wrong button.
   */
  public ActivityVideoExtractShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView copyButton, @NonNull TextView noOpButton,
      @NonNull TextView shareButton, @NonNull TextView editButton,
      @NonNull TextView placeholderButton, @NonNull TextView moreButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyButton = copyButton;
    this.noOpButton = noOpButton;
    this.shareButton = shareButton;
    this.editButton = editButton;
    this.placeholderButton = placeholderButton;
    this.moreButton = moreButton;
  }

  /**
   * Inflates activity_video_extract_show and binds its views by id; the root is not attached here.
   */
  @NonNull
  public static ActivityVideoExtractShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply the root's layout params even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_video_extract_show, parent, false);
    // Passing true requires a non-null parent; the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExtractShowBinding bind(@NonNull View rootView) {
    // findViewById's generic result is cast here to each constructor parameter's type, so a view
    // of another class throws ClassCastException; the root must be a LinearLayout.
    return new ActivityVideoExtractShowBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.copyButton),
        rootView.findViewById(R.id.noOpButton),
        rootView.findViewById(R.id.shareButton),
        rootView.findViewById(R.id.editButton),
        rootView.findViewById(R.id.placeholderButton),
        rootView.findViewById(R.id.moreButton));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
