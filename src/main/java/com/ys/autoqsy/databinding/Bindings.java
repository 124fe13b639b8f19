/*
 * Shared id lookup for the hand-written bindings, in single and batch form.
 */
package com.ys.autoqsy.databinding;

import android.view.View;

/**
 * The one lookup the hand-written bindings share: a missing id throws with its resource name instead of returning a
 * half-built binding.
 */
final class Bindings {
  private Bindings() {
  }

  @SuppressWarnings("unchecked")
  static <T extends View> T required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      // The message carries the id's full resource name rather than its number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }

  /**
   * Returns views in the order of ids; the first missing id throws, so no partly filled array is
   * returned.
   */
  static View[] required(View rootView, int[] ids) {
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = required(rootView, ids[i]);
    }
    return views;
  }
}
