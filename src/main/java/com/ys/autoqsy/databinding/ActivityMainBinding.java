/*
 * View binding for the main layout, exposing the page pager and the bottom navigation. inflate
 * looks both up and refuses to build a binding when either is missing.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ys.autoqsy.R;

/**
 * Main screen: the pages and the bottom navigation that switches them.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.bottomNavigation = bottomNavigation;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    // id always holds the id of the latest lookup, so the single throw below names whichever view
    // was missing. For example, if viewPager is found but bottomNavigation is not, id is
    // R.id.bottomNavigation.
    int id = R.id.viewPager;
    ViewPager viewPager = root.findViewById(id);
    if (viewPager != null) {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = root.findViewById(id);
      if (bottomNavigation != null) {
        // Reached only when both views exist; the root must be a LinearLayout for the cast.
        return new ActivityMainBinding((LinearLayout) root, viewPager, bottomNavigation);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
