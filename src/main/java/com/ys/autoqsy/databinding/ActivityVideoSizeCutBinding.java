/*
 * Gives typed access to the views of the activity_video_size_cut layout. inflate builds the tree
 * without a parent and passes the root to bind. bind resolves ten ids through Bindings.required
 * and calls the constructor with them in order. The root and eight of those views, among them
 * cropView, both recyclers and videoPlayer, are kept in public final fields.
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
import com.ys.autoqsy.ui.view.CropView;
import com.ys.autoqsy.ui.view.CustomStandardGSYVideoPlayer;
import com.ys.autoqsy.ui.view.CutRangeSeekBarView;
import com.ys.autoqsy.ui.view.TitleLayout;

public final class ActivityVideoSizeCutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final ImageView rotateImage;

  @NonNull
  public final ImageView flipImage;

  @NonNull
  public final CutRangeSeekBarView cutRangeSeekBar;

  @NonNull
  public final RecyclerView ratioRecycler;

  @NonNull
  public final RecyclerView sizeRecycler;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomStandardGSYVideoPlayer videoPlayer;

  /**
   * ratioRecycler and sizeRecycler are both RecyclerView, and rotateImage and flipImage are both
   * ImageView. Exchanging either pair of required calls in bind would compile and swap the fields
   * without any error.
   */
  public ActivityVideoSizeCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CropView cropView,
      @NonNull ImageView rotateImage, @NonNull ImageView flipImage,
      @NonNull CutRangeSeekBarView cutRangeSeekBar,
      @NonNull RecyclerView ratioRecycler, @NonNull RecyclerView sizeRecycler,
      @NonNull TitleLayout titleLayout, @NonNull TextView statusText,
      @NonNull CustomStandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.rotateImage = rotateImage;
    this.flipImage = flipImage;
    this.cutRangeSeekBar = cutRangeSeekBar;
    this.ratioRecycler = ratioRecycler;
    this.sizeRecycler = sizeRecycler;
    this.statusText = statusText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Inflates activity_video_size_cut and binds its views by id; the root is not attached to a parent.
   */
  @NonNull
  public static ActivityVideoSizeCutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater produces no LayoutParams for the root; the container it is later
    // added to supplies them.
    return bind(inflater.inflate(R.layout.activity_video_size_cut, null, false));
  }

  @NonNull
  public static ActivityVideoSizeCutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout. Each required
    // result takes the type of the parameter it fills.
    return new ActivityVideoSizeCutBinding((ConstraintLayout) rootView,
        required(rootView, R.id.container),
        required(rootView, R.id.cropView),
        required(rootView, R.id.rotateImage),
        required(rootView, R.id.flipImage),
        required(rootView, R.id.cutRangeSeekBar),
        required(rootView, R.id.ratioRecycler),
        required(rootView, R.id.sizeRecycler),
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
