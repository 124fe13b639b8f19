/*
 * Base for providers that fill a holder inflated from getLayoutId with a T item, keeping its own
 * context and lazily built header and footer view lists.
 */
package app.adapter.provider

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickProvider<T> {

    lateinit var context: Context

    val headerViews by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<View>()
    }

    val footerViews by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<View>()
    }

    abstract fun convert(holder: BaseViewHolder, item: T)

    /**
     * 子布局
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
}
