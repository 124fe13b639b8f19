/*
 * Gives typed access to the views of the activity_video_upend layout. inflate creates the tree
 * without a parent and hands the root to bind. bind resolves eight ids through Bindings.required
 * and passes them to the constructor in the same order. The root and six of the views are held in
 * public final fields, and getRoot returns that root.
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

public final class ActivityVideoUpendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final CutRangeSeekBarView cutRangeSeekBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomStandardGSYVideoPlayer videoPlayer;

  /**
   * Parameters line up with the required calls in bind. leftImage and rightImage share the
   * ImageView type, so swapping their ids would compile and exchange the two fields.
   */
  public ActivityVideoUpendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull CutRangeSeekBarView cutRangeSeekBar,
      @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout,
      @NonNull TextView statusText, @NonNull CustomStandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.cutRangeSeekBar = cutRangeSeekBar;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Inflates activity_video_upend and binds its views by id; the root is not attached to a parent.
   */
  @NonNull
  public static ActivityVideoUpendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until a container adds it.
    return bind(inflater.inflate(R.layout.activity_video_upend, null, false));
  }

  @NonNull
  public static ActivityVideoUpendBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout. Each required
    // result is taken at the type of its parameter, so the calls must keep the constructor's
    // order.
    return new ActivityVideoUpendBinding((ConstraintLayout) rootView,
        required(rootView, R.id.container),
        required(rootView, R.id.leftImage),
        required(rootView, R.id.rightImage),
        required(rootView, R.id.cutRangeSeekBar),
        required(rootView, R.id.recyclerView),
        required(rootView, R.id.titleLayout),
        required(rootView, R.id.statusText),
        required(rootView, R.id.videoPlayer));
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
