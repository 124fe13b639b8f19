/*
 * Binds the followed-authors layout: inflate builds fragment_follow and passes the root to bind,
 * which looks up the one required RecyclerView and wraps both in a binding the fragment keeps.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ys.autoqsy.R;

/**
 * Followed authors page: the author list.
 */
public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView followList;

  public FragmentFollowBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView followList) {
    this.rootView = rootView;
    this.followList = followList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root joins the parent at most once, through the
    // addView below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id throws with its resource name instead of returning a half-built binding.
   */
  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.followList};
    View[] views = Bindings.required(rootView, ids);
    // The root itself is cast to FrameLayout, so a layout whose top view is another type fails
    // here with a ClassCastException.
    return new FragmentFollowBinding((FrameLayout) rootView, (RecyclerView) views[0]);
  }
}
