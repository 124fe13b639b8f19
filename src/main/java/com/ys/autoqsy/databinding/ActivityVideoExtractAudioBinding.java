/*
 * Gives typed access to the views of the activity_video_extract_audio layout. inflate builds the
 * tree with no parent and passes its root to bind. bind resolves eight ids below that root through
 * Bindings.required and hands the results to the constructor in the same order. The root and six
 * of those views end up in public final fields, and getRoot returns the root.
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

public final class ActivityVideoExtractAudioBinding implements ViewBinding {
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
   * Arguments arrive in the same order as the required calls in bind. The fields are final, so a
   * binding keeps pointing at the same views for its whole life.
   */
  public ActivityVideoExtractAudioBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates activity_video_extract_audio and binds its views by id; the root is not attached to a parent.
   */
  @NonNull
  public static ActivityVideoExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the container the
    // caller later adds it to supplies them.
    return bind(inflater.inflate(R.layout.activity_video_extract_audio, null, false));
  }

  @NonNull
  public static ActivityVideoExtractAudioBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the layout's root is a ConstraintLayout. Each
    // required result is taken as the type of the parameter it fills, so the order of the calls
    // must follow the constructor's parameters.
    return new ActivityVideoExtractAudioBinding((ConstraintLayout) rootView,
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
