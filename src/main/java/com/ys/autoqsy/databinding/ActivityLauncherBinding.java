/*
 * View binding for the launcher layout. inflate builds the view tree, finds the splash container,
 * and returns both as fields. It fails at once if the container is absent.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

/**
 * Launcher screen: splashView is the container the splash ad is shown in.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashView;

  public ActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashView) {
    this.rootView = rootView;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied here.
    View root = inflater.inflate(R.layout.activity_launcher, null, false);
    FrameLayout splashView = root.findViewById(R.id.splashView);
    if (splashView == null) {
      // The message carries the id's full resource name rather than its number.
      String missingId = root.getResources().getResourceName(R.id.splashView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new ActivityLauncherBinding((FrameLayout) root, splashView);
  }
}
