/*
 * Gives typed access to the views of the activity_video_follow_author layout. inflate builds the
 * tree against an optional parent, adds it to that parent on request, and passes the root to bind.
 * bind fetches nine children in one call from an id array and casts them by index into the
 * constructor, which keeps the root and four of the views.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.view.TitleLayout;

public final class ActivityVideoFollowAuthorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView closeImage;

  /**
   * The order of these parameters is fixed by the ids array and by the indices cast in bind.
   */
  public ActivityVideoFollowAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull ConstraintLayout container, @NonNull EditText inputEdit,
      @NonNull ImageView closeImage, @NonNull TitleLayout titleLayout, @NonNull TextView pasteText,
      @NonNull TextView openWechat, @NonNull TextView followAuthorText) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.inputEdit = inputEdit;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFollowAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater build LayoutParams from parent
    // without adding the view to it.
    View root = inflater.inflate(R.layout.activity_video_follow_author, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFollowAuthorBinding bind(@NonNull View rootView) {
    // views[i] is cast as the view for ids[i]. Moving an id here without moving its cast and
    // argument below either swaps views or throws ClassCastException.
    int[] ids = {R.id.leftContainer, R.id.rightContainer, R.id.container, R.id.inputEdit,
        R.id.closeImage, R.id.titleLayout, R.id.pasteText, R.id.openWechat, R.id.followAuthorText};
    View[] views = Bindings.required(rootView, ids);
    return new ActivityVideoFollowAuthorBinding((ConstraintLayout) rootView,
        (FrameLayout) views[0], (FrameLayout) views[1], (ConstraintLayout) views[2],
        (EditText) views[3], (ImageView) views[4], (TitleLayout) views[5], (TextView) views[6],
        (TextView) views[7], (TextView) views[8]);
  }
}
