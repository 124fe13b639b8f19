/*
 * Default load-more footer: it inflates the library layout and, for each LoadMoreStatus, hands
 * back the child view shown in that state, looked up by id in the holder.
 */
package app.adapter.loadmore

import android.view.View
import android.view.ViewGroup
import app.common.util.view.ViewHelper
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultLoadMoreView : LoadMoreView() {

    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view) as View
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view) as View
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view) as View
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view) as View
    }

    /**
     * The holder lookups above rely on this layout containing all four status view ids.
     */
    override fun createLoadMoreView(parent: ViewGroup): View {
        return ViewHelper.Inflater.inflate(parent, R.layout.brvah_quick_view_load_more)
    }
}
