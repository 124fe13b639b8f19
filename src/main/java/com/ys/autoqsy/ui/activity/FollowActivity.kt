/*
 * Lists followed authors in a vertical list with an empty view, and hands item taps, child-view
 * taps and the list result to listener classes that receive this activity. The list is queried
 * again on every onResume, with a blocking progress dialog shown first, so coming back from
 * another screen refreshes it. The dialog is dismissed in onDestroy.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener2.FollowItemChildClickListener
import app.ui.listener2.FollowItemClickListener
import app.ui.listener2.FollowListObserver
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.ui.adapter.FollowAdapter
import com.ys.autoqsy.ui.view.EmptyDataView
import com.ys.autoqsy.viewmodel.FollowViewModel
import com.ys.autoqsy.viewmodel.queryVideoAuthor
import kotlinx.coroutines.launch

/**
 * 我的关注：已关注的作者列表；点击进入作者作品页，取消关注先确认再删除
 * （与 History 页的关注 tab 相同，作为单独页面；无需 extra，普通 Intent 打开）
 */
class FollowActivity : BaseActivity() {

    companion object {
        const val FLAG = 0
    }

    val followAdapter by lazy { FollowAdapter() }

    private val viewModel by viewModels<FollowViewModel>()

    //读取关注列表时的加载框，列表结果到来时隐藏
    val loadingDialog by lazy {
        // Not cancelable, so the user cannot close it while the query runs.
        AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).create()
    }

    /**
     * Gives code that holds this activity access to the adapter.
     */
    fun adapter() = followAdapter

    /**
     * Gives code that holds this activity access to the view model.
     */
    fun viewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow)
        findViewById<android.view.View>(R.id.backImage)!!.setOnClickListener { finish() }

        val followList = findViewById<RecyclerView>(R.id.followList)!!
        followList.layoutManager = LinearLayoutManager(this)
        followList.adapter = followAdapter
        val emptyDataView = EmptyDataView(this)
        followAdapter.setEmptyView(emptyDataView)
        // Puts the empty view in its empty state before any data arrives.
        emptyDataView.showEmpty()
        followAdapter.setOnItemClickListener(FollowItemClickListener(this))
        followAdapter.setOnItemChildClickListener(FollowItemChildClickListener(this))

        viewModel.followedAuthors.observe(this, FollowListObserver(this))
    }

    override fun onResume() {
        super.onResume()
        loadingDialog.show()
        // Runs in viewModelScope, so the query survives a configuration change and is cancelled
        // only when the view model is cleared.
        viewModel.viewModelScope.launch { queryVideoAuthor(viewModel) }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
