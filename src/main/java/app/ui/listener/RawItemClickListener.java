package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The adapter parameter is a raw type, so any BaseQuickAdapter can be passed without generic
 * arguments.
 */
public interface RawItemClickListener {

    void onItemClick(@NonNull BaseQuickAdapter adapter,
                     @NonNull View view, int position);

}
