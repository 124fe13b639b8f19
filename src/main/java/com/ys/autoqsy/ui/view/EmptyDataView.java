/*
 * A placeholder panel inflated from view_empty_data that switches between a progress indicator and
 * a content block holding a picture and text. initView binds the four required child views one by
 * one and fails during construction if any is missing. The show methods then change visibility
 * through that binding, so they depend on construction having succeeded. Clicks on the text go to
 * an EmptyDataClickListener that is given this view.
 */
package com.ys.autoqsy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.view.click.EmptyDataClickListener;

import com.ys.autoqsy.R;
import com.ys.autoqsy.databinding.ViewEmptyDataBinding;

public class EmptyDataView extends FrameLayout {

    /**
     * Only assigned once all four child views are found.
     */
    public ViewEmptyDataBinding binding;
    public ViewInteractionListener listener;

    public EmptyDataView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added by addView, so the layout root becomes this
        // view's first child.
        View root = inflater.inflate(R.layout.view_empty_data, this, false);
        addView(root);

        // id of the view that is checked next; reported if it is missing
        int missingId = R.id.empty_data_image;
        ImageView imageView = root.findViewById(R.id.empty_data_image);
        if (imageView != null) {
            missingId = R.id.empty_data_content;
            LinearLayout linearLayout = root.findViewById(R.id.empty_data_content);
            if (linearLayout != null) {
                missingId = R.id.empty_data_progress;
                ProgressBar progressBar = root.findViewById(R.id.empty_data_progress);
                if (progressBar != null) {
                    missingId = R.id.empty_data_text;
                    TextView textView = root.findViewById(R.id.empty_data_text);
                    if (textView != null) {
                        // The root is cast to FrameLayout, so a layout whose root is another type
                        // fails here with a ClassCastException.
                        binding = new ViewEmptyDataBinding((FrameLayout) root, imageView, linearLayout, progressBar, textView);
                        textView.setOnClickListener(new EmptyDataClickListener(this));
                        return;
                    }
                }
            }
        }
        // Reached when a lookup fails. missingId names the first view not found; for example, a
        // layout without empty_data_progress reports that id's resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the picture and text and shows the progress. showContent reverses this.
     */
    public void showLoading() {
        binding.contentView.setVisibility(GONE);
        binding.progressBar.setVisibility(VISIBLE);
    }

    public void showContent() {
        binding.contentView.setVisibility(VISIBLE);
        binding.progressBar.setVisibility(GONE);
    }

    /**
     * The empty picture and its text, no progress: shown while a list has no rows.
     */
    public void showEmpty() {
        binding.contentView.setVisibility(VISIBLE);
        binding.progressBar.setVisibility(GONE);
    }

    public void setOnViewInteraction(ViewInteractionListener listener) {
        this.listener = listener;
    }

    public interface ViewInteractionListener {

    }

}
