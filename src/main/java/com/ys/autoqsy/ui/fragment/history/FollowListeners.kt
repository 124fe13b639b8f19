/*
 * Connects FollowFragment's list of followed authors to the user's actions. Taps on a row or on
 * its cancel button come in through the adapter's listeners, and the list itself arrives through
 * the LiveData observer. All three use the fragment's adapter and look up the author by the
 * position the adapter passes. That position must still match the adapter's data when the tap is
 * handled.
 */
package com.ys.autoqsy.ui.fragment.history

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.event.StateData
import app.model2.VideoAuthor
import app.ui.dialog.callback.FollowCancelHandler
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ys.autoqsy.R
import com.ys.autoqsy.ui.activity.AuthorInfoActivity
import com.ys.autoqsy.ui.dialog.CancelFollowDialog

// The listeners and observer FollowFragment hands to its adapter and LiveData.

/**
 * A row tap opens the author's page; the author goes along as JSON under "videoAuthor".
 */
class FollowItemClickListener(private val fragment: FollowFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The fragment's own adapter is used because the callback's adapter parameter is
        // star-projected, so its getItem yields Any? rather than a VideoAuthor.
        val videoAuthor = fragment.adapter.getItem(position)
        val intent = Intent(fragment.requireContext(), AuthorInfoActivity::class.java)
        // GsonUtils.toJson serialises the whole author, so the reader of this extra must parse it
        // back into the same shape.
        intent.putExtra("videoAuthor", GsonUtils.toJson(videoAuthor))
        fragment.startActivity(intent)
    }
}

/**
 * A tap on a row's cancel-follow button asks first (CancelFollowDialog); FollowCancelHandler
 * unfollows and removes the row on confirm.
 */
class FollowFragmentListener(private val fragment: FollowFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.follow_item_cancel) {
            val dialog = CancelFollowDialog()
            // show() only commits a fragment transaction, so the dialog is not on screen yet and
            // its callback can still be set on the next line before any button can be pressed.
            dialog.show(fragment.childFragmentManager, "CancelFollowDialog")
            dialog.callback = FollowCancelHandler(fragment, fragment.adapter.getItem(position), position)
        }
    }
}

/**
 * The stored authors: shown on success; other states keep the current list.
 */
class FollowLiveDataObserver(private val fragment: FollowFragment) :
    Observer<StateData<List<VideoAuthor>>> {
    override fun onChanged(value: StateData<List<VideoAuthor>>) {
        if (value.state == StateData.State.SUCCESS) {
            // setList replaces all of the adapter's data with value.data and redraws the list.
            fragment.adapter.setList(value.data)
        }
    }
}
