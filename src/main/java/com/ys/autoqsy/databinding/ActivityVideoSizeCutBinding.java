package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.ui.view.CropView;
import com.ys.autoqsy.ui.view.CustomStandardGSYVideoPlayer;
import com.ys.autoqsy.ui.view.CutRangeSeekBarView;
import com.ys.autoqsy.ui.view.TitleLayout;

/**
 * Holds final view references set once in the constructor, including two separate RecyclerViews.
 */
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
   * ratioRecycler and sizeRecycler share a type, as do rotateImage and flipImage. Swapping either
   * pair compiles but binds the wrong view.
   */
  public ActivityVideoSizeCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CropView cropView,
      @NonNull ImageView rotateImage, @NonNull ImageView flipImage,
      @NonNull CutRangeSeekBarView cutRangeSeekBar,
      @NonNull RecyclerView ratioRecycler, @NonNull RecyclerView sizeRecycler,
      @NonNull TitleLayout titleLayout, @NonNull TextView statusText,
      @NonNull CustomStandardGSYVideoPlayer videoPlayer) {
    // container and titleLayout are taken but not stored.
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

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, the top ConstraintLayout, not cropView.
    return rootView;
  }
}
