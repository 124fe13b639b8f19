/*
 * Declares a ViewBinding with no view fields, constructor or factory methods of its own.
 */
package com.ys.autoqsy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWxentryBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
