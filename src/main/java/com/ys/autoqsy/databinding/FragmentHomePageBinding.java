/*
 * Binds the home page layout: inflate builds fragment_home_page and hands the root to bind. bind
 * finds the banner, the four buttons and the tool list one by one and builds the binding only once
 * all six are present. The fragment then reads the views through the public fields.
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

import com.youth.banner.Banner;
import com.ys.autoqsy.R;

/**
 * Home page: the banner, the four action buttons and the tool grid.
 */
public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnFirst;

  @NonNull
  public final TextView btnSecond;

  @NonNull
  public final TextView btnThird;

  @NonNull
  public final TextView btnFourth;

  @NonNull
  public final RecyclerView listTools;

  public FragmentHomePageBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnFirst, @NonNull TextView btnSecond, @NonNull TextView btnThird,
      @NonNull TextView btnFourth, @NonNull RecyclerView listTools) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.btnFourth = btnFourth;
    this.listTools = listTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to the parent only by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id throws with its resource name instead of returning a half-built binding.
   */
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null the nested ifs fall
    // through with id still naming that view. For example, with banner and btnFirst found but
    // btnSecond missing, id ends as R.id.btnSecond.
    int id = R.id.banner;
    Banner banner = rootView.findViewById(id);
    if (banner != null) {
      id = R.id.btnFirst;
      TextView btnFirst = rootView.findViewById(id);
      if (btnFirst != null) {
        id = R.id.btnSecond;
        TextView btnSecond = rootView.findViewById(id);
        if (btnSecond != null) {
          id = R.id.btnThird;
          TextView btnThird = rootView.findViewById(id);
          if (btnThird != null) {
            id = R.id.btnFourth;
            TextView btnFourth = rootView.findViewById(id);
            if (btnFourth != null) {
              id = R.id.listTools;
              RecyclerView listTools = rootView.findViewById(id);
              if (listTools != null) {
                return new FragmentHomePageBinding((LinearLayout) rootView, banner, btnFirst,
                    btnSecond, btnThird, btnFourth, listTools);
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // exception names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
