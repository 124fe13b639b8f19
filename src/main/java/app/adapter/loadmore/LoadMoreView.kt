/*
 * Adapts BRVAH's load-more footer contract to two abstract methods: BRVAH asks for the root and
 * complete views, and each request is forwarded to the subclass.
 */
package app.adapter.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Load-more footer under the names this package uses, on top of BRVAH's BaseLoadMoreView, so a
 * subclass can be set as an adapter's loadMoreModule.loadMoreView.
 */
abstract class LoadMoreView : BaseLoadMoreView() {

    abstract fun createLoadMoreView(parent: ViewGroup): View

    abstract fun getLoadCompleteView(holder: BaseViewHolder): View

    /**
     * BRVAH's hooks only forward, so all footer view creation lives in the subclass.
     */
    override fun getRootView(parent: ViewGroup): View = createLoadMoreView(parent)

    override fun getLoadComplete(holder: BaseViewHolder): View = getLoadCompleteView(holder)
}
