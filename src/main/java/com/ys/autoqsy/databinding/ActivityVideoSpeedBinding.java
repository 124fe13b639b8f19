/*
 * Gives typed access to the views of the activity_video_speed layout. inflate builds the tree with
 * no parent and passes the root to bind. bind resolves twelve ids through Bindings.required and
 * feeds them to the constructor in order. The root and eight views, including speedSeekBar,
 * speedText and videoPlayer, are kept in public final fields.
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

public final class ActivityVideoSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView slowImage;

  @NonNull
  public final ImageView fastImage;

  @NonNull
  public final CutRangeSeekBarView cutRangeSeekBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomStandardGSYVideoPlayer videoPlayer;

  /**
   * Four ImageView parameters sit in a row (horizontalText, slowImage, horizontalText2 and
   * fastImage), and speedText and statusText are both TextView. Their order against bind is
   * therefore checked only by position, not by type.
   */
  public ActivityVideoSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView horizontalText,
      @NonNull ImageView slowImage, @NonNull ImageView horizontalText2,
      @NonNull ImageView fastImage, @NonNull CutRangeSeekBarView cutRangeSeekBar,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar speedSeekBar,
      @NonNull TitleLayout titleLayout, @NonNull TextView speedText,
      @NonNull TextView statusText, @NonNull CustomStandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.slowImage = slowImage;
    this.fastImage = fastImage;
    this.cutRangeSeekBar = cutRangeSeekBar;
    this.recyclerView = recyclerView;
    this.speedSeekBar = speedSeekBar;
    this.speedText = speedText;
    this.statusText = statusText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Inflates activity_video_speed and binds its views by id; the root is not attached to a parent.
   */
  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams; the container that later receives it
    // provides them.
    return bind(inflater.inflate(R.layout.activity_video_speed, null, false));
  }

  @NonNull
  public static ActivityVideoSpeedBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException. The view
    // under the speedSeekBar id must be an android.widget.SeekBar to fit the parameter it fills.
    return new ActivityVideoSpeedBinding((ConstraintLayout) rootView,
        required(rootView, R.id.container),
        required(rootView, R.id.horizontalText),
        required(rootView, R.id.slowImage),
        required(rootView, R.id.horizontalText2),
        required(rootView, R.id.fastImage),
        required(rootView, R.id.cutRangeSeekBar),
        required(rootView, R.id.recyclerView),
        required(rootView, R.id.speedSeekBar),
        required(rootView, R.id.titleLayout),
        required(rootView, R.id.speedText),
        required(rootView, R.id.statusText),
        required(rootView, R.id.videoPlayer));
  }


  /**
   * Returns the root stored by the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
