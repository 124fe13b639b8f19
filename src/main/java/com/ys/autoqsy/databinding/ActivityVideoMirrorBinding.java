package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.ui.view.CustomStandardGSYVideoPlayer;
import com.ys.autoqsy.ui.view.CutRangeSeekBarView;
import com.ys.autoqsy.ui.view.TitleLayout;

/**
 * Holds final view references set once in the constructor. container and leftContainer are kept,
 * but rightContainer is not.
 */
public final class ActivityVideoMirrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout leftContainer;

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
   * Four ImageView arguments come in a row (horizontalImage, horizontalText, verticalImage,
   * verticalText), followed later by three TextViews. Any swap among same-typed arguments compiles
   * but stores the wrong view.
   */
  public ActivityVideoMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout leftContainer,
      @NonNull ConstraintLayout rightContainer, @NonNull ImageView horizontalImage,
      @NonNull ImageView horizontalText, @NonNull ImageView verticalImage,
      @NonNull ImageView verticalText, @NonNull CutRangeSeekBarView cutRangeSeekBar,
      @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout,
      @NonNull TextView horizontalTv, @NonNull TextView statusText, @NonNull TextView verticalTv,
      @NonNull CustomStandardGSYVideoPlayer videoPlayer) {
    // rightContainer, horizontalText, verticalText, titleLayout, horizontalTv and verticalTv are
    // not stored.
    this.rootView = rootView;
    this.container = container;
    this.leftContainer = leftContainer;
    this.horizontalImage = horizontalImage;
    this.verticalImage = verticalImage;
    this.cutRangeSeekBar = cutRangeSeekBar;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
