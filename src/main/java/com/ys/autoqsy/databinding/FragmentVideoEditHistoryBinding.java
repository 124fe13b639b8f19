/*
 * Binds the edit-history page. inflate builds fragment_video_edit_history without attaching it,
 * and bind pulls the grid, the bar and the bar's two buttons out of it by id. The result is a set
 * of final fields the page reads; nothing is looked up again later.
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
 * Edit history page: the grid of edited videos and the multi-select bar (cancel, delete).
 */
public final class FragmentVideoEditHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView confirmButton;

  public FragmentVideoEditHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView historyList, @NonNull LinearLayout historyLayout, @NonNull TextView clearButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.historyLayout = historyLayout;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, so it is
    // never attached twice.
    View root = inflater.inflate(R.layout.fragment_video_edit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id throws with its resource name instead of returning a half-built binding.
   */
  @NonNull
  public static FragmentVideoEditHistoryBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.historyList, R.id.historyLayout, R.id.clearButton, R.id.confirmButton};
    View[] views = Bindings.required(rootView, ids);
    // views comes back in the ids order, so index 0 is historyList, 1 historyLayout, 2 clearButton
    // and 3 confirmButton; the root is cast to LinearLayout.
    return new FragmentVideoEditHistoryBinding((LinearLayout) rootView, (RecyclerView) views[0], (LinearLayout) views[1], (TextView) views[2], (TextView) views[3]);
  }
}
