/*
 * Shows a spinner and a message while a short video downloads, and the user cannot dismiss it.
 * onCreateView builds the binding. setDisposeHint then rewrites the message, so it is safe to call
 * only after the view exists.
 */
package com.ys.autoqsy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.github.ybq.android.spinkit.SpinKitView
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogVideoDownloadingBinding

/**
 * 短视频下载中弹层
 */
class VideoDownloadingDialog: BaseDialogFragment() {

    private lateinit var binding: DialogVideoDownloadingBinding

    /**
     * Writes through the lateinit binding, so calling this before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    fun setDisposeHint(disposeHint: String) {

        binding.messageText.text = disposeHint
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The cancelable flag is set after super returns, so false is the last value this method
        // applies; if no Dialog was created, dialog is null and nothing changes.
        super.onActivityCreated(savedInstanceState)

        dialog?.setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.dialog_video_downloading, container, false)

        // 进度指示器
        val progressBar = view.findViewById<SpinKitView>(R.id.progress_bar) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))

        // 提示信息
        val messageText = view.findViewById<TextView>(R.id.message_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.message_text))

        // The cast requires a FrameLayout root; any other root throws ClassCastException.
        binding = DialogVideoDownloadingBinding(view as FrameLayout, progressBar, messageText)

        return binding.rootLayout
    }
}
