/*
 * Builds the short-video download prompt dialog. onCreateView inflates its layout, looks up the
 * cancel button, confirm button and message text, and throws at once if any of them is missing. It
 * then wraps these views in a binding and gives each button a click handler from the listener
 * package that receives this dialog. The public listener slot is only stored here.
 */
package com.ys.autoqsy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.dialog.listener.VideoDownloadHintConfirmClickListener
import app.ui.dialog.listener.VideoDownloadHintDismissClickListener
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogVideoDownloadHintBinding

/**
 * 短视频下载询问弹层
 */
class VideoDownloadHintDialog: BaseDialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * Null by default and never read inside this class; callers assign it, and only code holding
     * this dialog can use it.
     */
    var listener: HintListener? = null

    private lateinit var binding: DialogVideoDownloadHintBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.dialog_video_download_hint, container, false)

        // 取消按钮
        val cancelButton = view.findViewById<Button>(R.id.cancel_button) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.cancel_button))

        // 确定按钮
        val confirmButton = view.findViewById<Button>(R.id.confirm_button) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.confirm_button))

        // 提示信息
        val messageText = view.findViewById<TextView>(R.id.message_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.message_text))

        // The cast assumes the layout root is a FrameLayout; any other root type throws
        // ClassCastException when the view is created.
        binding = DialogVideoDownloadHintBinding(view as FrameLayout, cancelButton, confirmButton, messageText)

        /**
         * 取消按钮
         */
        cancelButton.setOnClickListener(VideoDownloadHintDismissClickListener(this))

        /**
         * 确认按钮
         */
        binding.confirmButton.setOnClickListener(VideoDownloadHintConfirmClickListener(this))

        // The same root view that was inflated above is returned, now reached through the binding.
        return binding.rootView
    }

    interface HintListener {

        fun onConfirm()
    }
}
