/*
 * View binding for the VIP purchase screen. Both inflate overloads funnel into bind, and the
 * single-argument form is the case with no parent. bind looks up every required view under the
 * root through Bindings.required and stores each in a final field.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

/**
 * Binding of activity_open_vip: user header, product list, pay button and the loading overlay.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final FrameLayout loadingLayout;

  public ActivityOpenVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView vipText,
      @NonNull RecyclerView productList, @NonNull TextView payButton,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.vipText = vipText;
    this.productList = productList;
    this.payButton = payButton;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Typed as View, although rootView is a FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's type create the root's layout
    // params; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    // Passing true requires a non-null parent, which then receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing id in this list is the one
    // reported. Each result is cast to its constructor parameter type, and the root must be a
    // FrameLayout.
    return new ActivityOpenVipBinding((FrameLayout) rootView,
        Bindings.<ImageView>required(rootView, R.id.backButton),
        Bindings.<ImageView>required(rootView, R.id.avatarImage),
        Bindings.<TextView>required(rootView, R.id.nameText),
        Bindings.<TextView>required(rootView, R.id.vipText),
        Bindings.<RecyclerView>required(rootView, R.id.productList),
        Bindings.<TextView>required(rootView, R.id.payButton),
        Bindings.<FrameLayout>required(rootView, R.id.loadingLayout));
  }
}
