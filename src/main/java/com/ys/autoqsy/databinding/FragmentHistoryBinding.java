/*
 * Binds the history page layout. inflate builds fragment_history and calls bind, which fetches
 * five required views in the order of the ids array and casts each by its index. The constructor
 * stores them and also stores the same objects under a second set of names, so every caller shares
 * one view per id.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.view.HistoryTabView;

/**
 * History page: the tab strip, the follow and edit buttons, the edit bar and the pager.
 * The edit button is also read as editButton and tvDelete, the edit bar as editBar.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HistoryTabView tabView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout groupEdit;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final LinearLayout editBar;

  public FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull HistoryTabView tabView,
      @NonNull TextView btnFollow, @NonNull TextView btnEdit, @NonNull LinearLayout groupEdit,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabView = tabView;
    this.btnFollow = btnFollow;
    this.btnEdit = btnEdit;
    this.groupEdit = groupEdit;
    this.viewPager = viewPager;
    // editButton and tvDelete are the very same TextView as btnEdit, and editBar the same
    // LinearLayout as groupEdit; a listener or text set through one name shows through the others.
    this.editButton = btnEdit;
    this.tvDelete = btnEdit;
    this.editBar = groupEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id throws with its resource name instead of returning a half-built binding.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.tabView, R.id.btnFollow, R.id.btnEdit, R.id.groupEdit, R.id.viewPager};
    View[] views = Bindings.required(rootView, ids);
    // Casts follow the ids array index by index: views[0] is tabView, views[2] btnEdit, views[4]
    // viewPager. Reordering the array without the casts ends in a ClassCastException.
    return new FragmentHistoryBinding((LinearLayout) rootView, (HistoryTabView) views[0],
        (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (ViewPager) views[4]);
  }
}
