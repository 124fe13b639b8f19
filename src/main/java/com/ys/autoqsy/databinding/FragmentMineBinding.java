/*
 * Binds the Mine page layout. inflate builds fragment_mine without attaching it and calls bind.
 * bind walks seven findViewById calls in a fixed order, each nested inside the previous success,
 * and returns a binding only when every view is found. The fields stay fixed for the life of the
 * binding; the page fills the header texts, the VIP card and the menu list through them.
 */
package com.ys.autoqsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;

/**
 * Mine page: the user header, the VIP card and the menu list.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPresentation;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvMenu;

  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserHead,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPresentation,
      @NonNull TextView tvVipTitle, @NonNull TextView tvVipDesc, @NonNull ImageView ivVip,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tvUserName = tvUserName;
    this.tvUserPresentation = tvUserPresentation;
    this.tvVipTitle = tvVipTitle;
    this.tvVipDesc = tvVipDesc;
    this.ivVip = ivVip;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the later addView does it only when
    // attachToParent asks, so the root never ends up in the parent twice.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id throws with its resource name instead of returning a half-built binding.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The order of the lookups decides which id is reported: the first null stops the chain, and
    // id still holds the id just tried. With everything present but rvMenu, the last assignment
    // leaves id as R.id.rvMenu, and that name goes into the message.
    int id = R.id.ivUserHead;
    ImageView ivUserHead = rootView.findViewById(id);
    if (ivUserHead != null) {
      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName != null) {
        id = R.id.tvUserPresentation;
        TextView tvUserPresentation = rootView.findViewById(id);
        if (tvUserPresentation != null) {
          id = R.id.tvVipTitle;
          TextView tvVipTitle = rootView.findViewById(id);
          if (tvVipTitle != null) {
            id = R.id.tvVipDesc;
            TextView tvVipDesc = rootView.findViewById(id);
            if (tvVipDesc != null) {
              id = R.id.ivVip;
              ImageView ivVip = rootView.findViewById(id);
              if (ivVip != null) {
                id = R.id.rvMenu;
                RecyclerView rvMenu = rootView.findViewById(id);
                if (rvMenu != null) {
                  return new FragmentMineBinding((LinearLayout) rootView, ivUserHead, tvUserName,
                      tvUserPresentation, tvVipTitle, tvVipDesc, ivVip, rvMenu);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; the NullPointerException carries the resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
