/*
 * Gives typed access to the views of the activity_video_mirror layout. inflate builds the tree
 * without a parent and passes its root to bind. bind resolves fourteen ids through
 * Bindings.required and feeds them to the constructor in the same order. Ten references, the root
 * among them, are copied into public final fields, and getRoot returns the root.
 */
package com.ys.autoqsy.databinding;

import static com.ys.autoqsy.databinding.Bindings.required;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.view.CustomStandardGSYVideoPlayer;
import com.ys.autoqsy.ui.view.CutRangeSeekBarView;
import com.ys.autoqsy.ui.view.TitleLayout;

/**
 * Holds final view references set once in the constructor. container and both panels,
 * leftContainer and rightContainer, are kept.
 */
public final class ActivityVideoMirrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ImageView horizontalImage;

  @NonNull
  public final ImageView verticalImage;

  @NonNull
  public final CutRangeSeekBarView cutRangeSeekBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomStandardGSYVideoPlayer videoPlayer;

  /**
   * Each parameter matches one required call in bind by position. horizontalText and verticalText
   * are declared ImageView, so the views carrying those ids must be image views.
   */
  public ActivityVideoMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout leftContainer,
      @NonNull ConstraintLayout rightContainer, @NonNull ImageView horizontalImage,
      @NonNull ImageView horizontalText, @NonNull ImageView verticalImage,
      @NonNull ImageView verticalText, @NonNull CutRangeSeekBarView cutRangeSeekBar,
      @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout,
      @NonNull TextView horizontalTv, @NonNull TextView statusText, @NonNull TextView verticalTv,
      @NonNull CustomStandardGSYVideoPlayer videoPlayer) {
    // horizontalText, verticalText, titleLayout, horizontalTv and verticalTv are not stored.
    this.rootView = rootView;
    this.container = container;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.horizontalImage = horizontalImage;
    this.verticalImage = verticalImage;
    this.cutRangeSeekBar = cutRangeSeekBar;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Inflates activity_video_mirror and binds its views by id; the root is not attached to a parent.
   */
  @NonNull
  public static ActivityVideoMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater makes no LayoutParams for the root; whoever adds the root
    // to a container supplies them.
    return bind(inflater.inflate(R.layout.activity_video_mirror, null, false));
  }

  @NonNull
  public static ActivityVideoMirrorBinding bind(@NonNull View rootView) {
    // The cast needs a ConstraintLayout root or it throws ClassCastException. Each required result
    // takes the type of the parameter it fills. Neighbouring parameters often share a type: three
    // ConstraintLayouts, four ImageViews and three TextViews. A reordered call can therefore
    // compile and still bind the wrong view.
    return new ActivityVideoMirrorBinding((ConstraintLayout) rootView,
        required(rootView, R.id.container),
        required(rootView, R.id.leftContainer),
        required(rootView, R.id.rightContainer),
        required(rootView, R.id.horizontalImage),
        required(rootView, R.id.horizontalText),
        required(rootView, R.id.verticalImage),
        required(rootView, R.id.verticalText),
        required(rootView, R.id.cutRangeSeekBar),
        required(rootView, R.id.recyclerView),
        required(rootView, R.id.titleLayout),
        required(rootView, R.id.horizontalTv),
        required(rootView, R.id.statusText),
        required(rootView, R.id.verticalTv),
        required(rootView, R.id.videoPlayer));
  }


  /**
   * Returns the root passed to the constructor, the same object as the rootView field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
