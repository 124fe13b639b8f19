/*
 * Shows one author's profile header and a three-column grid of their works, fetched page by page
 * with a cursor, and downloads a tapped work. onCreate parses the author from the "videoAuthor"
 * JSON extra, fills the header, wires the grid's tap and load-more listeners, subscribes to the
 * page, progress and result LiveData, and then requests the first page. Every successful page is
 * appended to both the view model's videoList and the adapter in the same order, so a grid
 * position indexes the same work in videoList. The retry path depends on that match. Download
 * states drive a progress dialog, a failure dialog with retry, or a saved toast.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.StateData
import app.model2.AuthorVideo
import app.model2.VideoAuthor
import app.ui.listener2.AuthorInfoBackClickListener
import app.ui.listener2.AuthorInfoDownloadListener
import app.ui.listener2.AuthorInfoItemClickListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.ui.adapter.VideoWorkAdapter
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.ui.dialog.VideoDownloadingFailDialog
import com.ys.autoqsy.viewmodel.VideoRemoveWatermarkViewModel

/**
 * 作者作品：打开时带 "videoAuthor"（VideoAuthor 的 JSON）；作品按页加载（GetAuthorVideoList，cursor），
 * 点击作品下载（会员直接下载，非会员按每日次数）
 */
class AuthorInfoActivity : BaseActivity() {

    companion object {
        const val FLAG = 0
    }

    //作品列表与下载
    val viewModel by viewModels<VideoRemoveWatermarkViewModel>()

    /**
     * Another name for viewModel; the getter returns the same lazily created instance every time.
     */
    val downloadHelper: VideoRemoveWatermarkViewModel get() = viewModel

    private val videoWorkAdapter by lazy { VideoWorkAdapter() }

    //最近点选的作品，下载失败时重试它
    private var tappedWork = -1

    private val downloadingDialog by lazy { VideoDownloadingDialog() }

    /**
     * Assigned in onCreate before the first loadPage call, which reads its uid and platform.
     */
    private lateinit var videoAuthor: VideoAuthor

    //下一页的 cursor，第一页为空
    private var cursor = ""

    /**
     * Function form of the same view model property.
     */
    fun viewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_author_info)
        // Must run before loadPage at the end of onCreate, because loadPage reads videoAuthor; the
        // extra has to hold VideoAuthor JSON.
        videoAuthor = GsonUtils.fromJson(intent.getStringExtra("videoAuthor"), VideoAuthor::class.java)

        findViewById<View>(R.id.backImage)!!.setOnClickListener(AuthorInfoBackClickListener(this))
        val avatarImage = findViewById<ImageView>(R.id.avatarImage)!!
        Glide.with(avatarImage).load(videoAuthor.avatar).into(avatarImage)
        findViewById<TextView>(R.id.nameText)!!.text = videoAuthor.name
        // Platform text and description separated by two spaces.
        findViewById<TextView>(R.id.descText)!!.text = "${videoAuthor.platformStr}  ${videoAuthor.desc}"
        findViewById<TextView>(R.id.countText)!!.text =
            "粉丝 ${videoAuthor.follower}  关注 ${videoAuthor.focus}  获赞 ${videoAuthor.likes}  作品 ${videoAuthor.works}"

        val videoList = findViewById<RecyclerView>(R.id.videoList)!!
        // Three works per row.
        videoList.layoutManager = GridLayoutManager(this, 3)
        videoList.adapter = videoWorkAdapter
        val itemClick = AuthorInfoItemClickListener(this)
        // The position is stored before the tap is handed on, so a later failed download can be
        // retried on the same work.
        videoWorkAdapter.setOnItemClickListener { adapter, view, position ->
            tappedWork = position
            itemClick.onItemClick(adapter, view, position)
        }
        // The load-more module calls loadPage when the grid is scrolled to its end; each call
        // sends the cursor that showPage last stored.
        videoWorkAdapter.loadMoreModule.setOnLoadMoreListener { loadPage() }

        viewModel.authorVideoList.observe(this) { showPage(it) }
        viewModel.downloadProgress.observe(this) {
            // The dialog's view is null until it is shown, so progress that arrives before the
            // dialog appears is dropped.
            if (downloadingDialog.view != null) downloadingDialog.setDisposeHint("$it%")
        }
        viewModel.downloadResult.observe(this) { showDownloadResult(it) }

        // First request, sent with the empty cursor.
        loadPage()
    }

    private fun loadPage() {
        // The page comes back through authorVideoList into showPage, which appends it and advances
        // cursor for the next call.
        viewModel.getAuthorVideoList(videoAuthor.uid, videoAuthor.platform, cursor)
    }

    //每页追加到列表；没有更多时结束加载更多
    private fun showPage(stateData: StateData<AuthorVideo>) {
        val loadMore = videoWorkAdapter.loadMoreModule
        when (stateData.state) {
            StateData.State.SUCCESS -> {
                // A success without data returns early and leaves the load-more state as it was.
                val page = stateData.data ?: return
                // Appending to videoList as well as the adapter keeps both lists in the same
                // order, so a grid position can be looked up in videoList on retry.
                viewModel.videoList.addAll(page.videoList)
                videoWorkAdapter.addData(page.videoList)
                // Stored before the load-more state changes, so the next scroll requests the
                // following page.
                cursor = page.page.nextCursor
                // loadMoreComplete lets the next scroll to the end trigger loadPage again;
                // loadMoreEnd stops further requests once the page says there are no more.
                if (page.page.hasMore) loadMore.loadMoreComplete() else loadMore.loadMoreEnd()
            }
            StateData.State.ERROR -> {
                loadMore.loadMoreFail()
                ToastUtils.showShort("获取作品失败")
            }
            else -> {}
        }
    }

    //下载中显示进度；失败提示；成功提示已保存
    private fun showDownloadResult(stateData: StateData<Triple<String, String, String>>) {
        when (stateData.state) {
            // The isAdded check stops repeated LOADING states from adding the dialog a second
            // time.
            StateData.State.LOADING -> if (!downloadingDialog.isAdded) {
                downloadingDialog.show(supportFragmentManager, "VideoDownloadingDialog")
            }
            StateData.State.ERROR -> {
                if (downloadingDialog.isAdded) downloadingDialog.dismiss()
                val failDialog = VideoDownloadingFailDialog()
                failDialog.show(supportFragmentManager, "VideoDownloadingFailDialog")
                //重试：再次下载最近点选的作品
                failDialog.listener = object : VideoDownloadingFailDialog.FailListener {
                    override fun onRetry() {
                        // getOrNull returns null when tappedWork is still -1 or past the end of
                        // videoList, so retry then does nothing; otherwise a download listener is
                        // built for that work and confirmed.
                        viewModel.videoList.getOrNull(tappedWork)?.let { AuthorInfoDownloadListener(this@AuthorInfoActivity, it).onConfirm() }
                    }
                }
            }
            StateData.State.SUCCESS -> {
                if (downloadingDialog.isAdded) downloadingDialog.dismiss()
                ToastUtils.showShort("视频已保存到相册")
            }
        }
    }
}
