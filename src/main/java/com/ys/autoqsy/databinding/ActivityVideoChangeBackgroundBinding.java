/*
 * View binding for the background-music editing screen. inflate builds the layout without a
 * parent, and bind resolves each id through Bindings.required and passes the views to the
 * constructor in parameter order. The constructor keeps ten of the twelve views as final fields,
 * among them the player, the range seek bar, the volume seek bar and the list.
 */
package com.ys.autoqsy.databinding;

import static com.ys.autoqsy.databinding.Bindings.required;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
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
 * Views of activity_video_change_background (the background-music screen). Each is assigned once
 * in the constructor.
 */
public final class ActivityVideoChangeBackgroundBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final CutRangeSeekBarView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView audioText;

  /**
   * A framework SeekBar, unlike progressBar, which is the custom range view.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomStandardGSYVideoPlayer videoPlayer;

  /**
   * Arguments are positional; leftImage and rightImage share a type, as do the three TextViews.
   */
  public ActivityVideoChangeBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull CutRangeSeekBarView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView audioText,
      @NonNull SeekBar volumeSeekBar, @NonNull TextView percentText,
      @NonNull TitleLayout titleLayout, @NonNull TextView statusText,
      @NonNull CustomStandardGSYVideoPlayer videoPlayer) {
    // container and titleLayout are accepted but not stored.
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.audioText = audioText;
    this.volumeSeekBar = volumeSeekBar;
    this.percentText = percentText;
    this.statusText = statusText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Inflates activity_video_change_background and binds its views by id; the root is not attached to a parent.
   */
  @NonNull
  public static ActivityVideoChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return bind(inflater.inflate(R.layout.activity_video_change_background, null, false));
  }

  @NonNull
  public static ActivityVideoChangeBackgroundBinding bind(@NonNull View rootView) {
    // The lookup order matches the constructor's parameters one for one. container and titleLayout
    // must still exist, because required throws for them even though they are dropped. Each result
    // is cast to its parameter type at this call, so an id whose view has a different class fails
    // with ClassCastException.
    return new ActivityVideoChangeBackgroundBinding((ConstraintLayout) rootView,
        required(rootView, R.id.container),
        required(rootView, R.id.leftImage),
        required(rootView, R.id.rightImage),
        required(rootView, R.id.progressBar),
        required(rootView, R.id.recyclerView),
        required(rootView, R.id.audioText),
        required(rootView, R.id.volumeSeekBar),
        required(rootView, R.id.percentText),
        required(rootView, R.id.titleLayout),
        required(rootView, R.id.statusText),
        required(rootView, R.id.videoPlayer));
  }


  /**
   * Returns the ConstraintLayout held in rootView, typed as View as ViewBinding declares.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
