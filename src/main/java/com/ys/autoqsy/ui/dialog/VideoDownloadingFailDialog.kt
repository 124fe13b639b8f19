/*
 * Builds the dialog that asks whether to retry a failed short-video download. onCreateView
 * inflates the layout, looks up the cancel button, the retry (confirm) button and the message
 * text, and throws NullPointerException naming the resource if one is missing. The views are
 * wrapped in a binding. Each button gets a click handler from the listener package that is given
 * this dialog, and FailListener is the callback type that callers store in listener.
 */
package com.ys.autoqsy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.dialog.listener.VideoDownloadingFailConfirmClickListener
import app.ui.dialog.listener.VideoDownloadingFailDismissClickListener
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogVideoDownloadFailBinding

/**
 * 短视频下载重试询问弹层
 */
class VideoDownloadingFailDialog: BaseDialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until a caller sets it; this class never reads it, so a retry does nothing here unless
     * other code holding the dialog uses it.
     */
    var listener: FailListener? = null

    private lateinit var binding: DialogVideoDownloadFailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.dialog_video_download_fail, container, false)

        // 取消按钮
        val cancelButton = view.findViewById<Button>(R.id.cancel_button) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.cancel_button))

        // 重试按钮
        val confirmButton = view.findViewById<Button>(R.id.confirm_button) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.confirm_button))

        // 提示信息
        val messageText = view.findViewById<TextView>(R.id.message_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.message_text))

        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        binding = DialogVideoDownloadFailBinding(view as FrameLayout, cancelButton, confirmButton, messageText)

        /**
         * 取消按钮
         */
        cancelButton.setOnClickListener(VideoDownloadingFailDismissClickListener(this))

        /**
         * 重试按钮
         */
        binding.confirmButton.setOnClickListener(VideoDownloadingFailConfirmClickListener(this))

        // The returned view is the inflated root, which the fragment then uses as its dialog
        // content.
        return binding.rootView
    }

    interface FailListener {

        /**
         * Implementers start the download again here.
         */
        fun onRetry()
    }
}
