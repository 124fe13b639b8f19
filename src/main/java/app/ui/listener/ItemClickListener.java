/*
 * Declares one callback that takes a BaseQuickAdapter with any type arguments, a View and an int
 * position.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickListener {

    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                     @NonNull View view,
                     int position);

}
