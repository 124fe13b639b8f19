/*
 * Binds the download-history page. inflate builds fragment_video_remove_watermark without
 * attaching it and hands the root to bind, which fetches the list, the edit bar and the bar's two
 * buttons by id. The binding keeps them as final fields for the page to use.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ys.autoqsy.R;

/**
 * Download history page: the history list and the edit bar (cancel, delete).
 */
public final class FragmentVideoRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView keepDeleteButton;

  public FragmentVideoRemoveWatermarkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView historyList, @NonNull LinearLayout editLayout, @NonNull TextView backButton, @NonNull TextView keepDeleteButton) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.editLayout = editLayout;
    this.backButton = backButton;
    this.keepDeleteButton = keepDeleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the addView below is then the only place the root joins
    // the parent, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id throws with its resource name instead of returning a half-built binding.
   */
  @NonNull
  public static FragmentVideoRemoveWatermarkBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.historyList, R.id.editLayout, R.id.backButton, R.id.keepDeleteButton};
    View[] views = Bindings.required(rootView, ids);
    // Casts line up with the ids array: index 0 is historyList, 1 editLayout, 2 backButton and 3
    // keepDeleteButton. Changing the order in one place but not the other would cast the wrong
    // view.
    return new FragmentVideoRemoveWatermarkBinding((LinearLayout) rootView, (RecyclerView) views[0], (LinearLayout) views[1], (TextView) views[2], (TextView) views[3]);
  }
}
