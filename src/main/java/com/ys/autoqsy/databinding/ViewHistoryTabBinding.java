/*
 * Binds the history tab strip. bind fetches three title texts and three indicator images by id, in
 * that order, and the constructor stores each view twice, once by number and once by page name. A
 * change made through one name, such as new title text or a hidden indicator, shows on the same
 * view under the other name.
 */
package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

/**
 * view_history_tab: three titles with an indicator under each. HistoryTabView names them by
 * number, HistoryFragment by page (Remove = 1, Follow = 2, Edit = 3); both names hold the same views.
 */
public final class ViewHistoryTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final ImageView cover1Image;

  @NonNull
  public final ImageView cover2Image;

  @NonNull
  public final ImageView cover3Image;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ImageView indicatorRemove;

  @NonNull
  public final ImageView indicatorFollow;

  @NonNull
  public final ImageView indicatorEdit;

  public ViewHistoryTabBinding(@NonNull LinearLayout rootView, @NonNull TextView title1Text,
      @NonNull TextView title2Text, @NonNull TextView title3Text, @NonNull ImageView cover1Image,
      @NonNull ImageView cover2Image, @NonNull ImageView cover3Image) {
    this.rootView = rootView;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
    this.cover1Image = cover1Image;
    this.cover2Image = cover2Image;
    this.cover3Image = cover3Image;
    // These are aliases, not copies: tvRemove is title1Text, tvFollow is title2Text, tvEdit is
    // title3Text, and each indicator is the matching cover image.
    this.tvRemove = title1Text;
    this.tvFollow = title2Text;
    this.tvEdit = title3Text;
    this.indicatorRemove = cover1Image;
    this.indicatorFollow = cover2Image;
    this.indicatorEdit = cover3Image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A missing id throws with its resource name instead of returning a half-built binding.
   */
  @NonNull
  public static ViewHistoryTabBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.title1Text, R.id.title2Text, R.id.title3Text, R.id.cover1Image,
        R.id.cover2Image, R.id.cover3Image};
    View[] views = Bindings.required(rootView, ids);
    // views holds the six views in the ids order, so views[0..2] are the titles and views[3..5]
    // the indicators; the root must be a LinearLayout or the cast throws.
    return new ViewHistoryTabBinding((LinearLayout) rootView, (TextView) views[0],
        (TextView) views[1], (TextView) views[2], (ImageView) views[3], (ImageView) views[4],
        (ImageView) views[5]);
  }
}
