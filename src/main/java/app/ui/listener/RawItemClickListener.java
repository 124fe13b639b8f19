package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The adapter parameter is a raw type, so any BaseQuickAdapter can be passed without generic
 * arguments. It is BRVAH's item click listener, so it can be given to setOnItemClickListener.
 */
public interface RawItemClickListener extends OnItemClickListener {

    void onItemClick(@NonNull BaseQuickAdapter adapter,
                     @NonNull View view, int position);

}
