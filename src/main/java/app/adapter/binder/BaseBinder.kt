/*
 * Base for binders that build a holder of type VH and fill it with a T item.
 */
package app.adapter.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBinder<T, VH : BaseViewHolder> {

    /**
     * Created on first access without locking, like footerViews.
     */
    val headerViews by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<View>()
    }

    val footerViews by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<View>()
    }

    lateinit var context: Context

    abstract fun convert(holder: VH, item: T)

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

}
