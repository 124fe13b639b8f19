/*
 * Gives typed access to the views of the activity_video_select layout. inflate builds the tree
 * with no parent, bind resolves four ids through Bindings.required, and the constructor keeps the
 * root, backImage, recyclerView and titleText as final fields.
 */
package com.ys.autoqsy.databinding;

import static com.ys.autoqsy.databinding.Bindings.required;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.view.TitleLayout;

public final class ActivityVideoSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come in the order of the required calls in bind.
   */
  public ActivityVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull RecyclerView recyclerView,
      @NonNull TitleLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Inflates activity_video_select and binds its views by id; the root is not attached to a parent.
   */
  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams until a container adds it.
    return bind(inflater.inflate(R.layout.activity_video_select, null, false));
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException. The required
    // calls must stay in the constructor's parameter order.
    return new ActivityVideoSelectBinding((ConstraintLayout) rootView,
        required(rootView, R.id.backImage),
        required(rootView, R.id.recyclerView),
        required(rootView, R.id.titleLayout),
        required(rootView, R.id.titleText));
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
