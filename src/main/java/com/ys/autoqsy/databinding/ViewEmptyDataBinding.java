/*
 * Holds the four views of the empty-data layout plus its FrameLayout root. There is no inflate or
 * bind; the constructor only stores what the caller passes, and getRoot returns the root so it can
 * be added as a child.
 */
package com.ys.autoqsy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * view_empty_data: EmptyDataView looks its four views up by id itself and hands them in.
 */
public final class ViewEmptyDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  public ViewEmptyDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout contentView, @NonNull ProgressBar progressBar,
      @NonNull TextView textView) {
    // The fields are final, so the binding keeps these same five views for its whole life.
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentView = contentView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
