/*
 * Shows a confirmation prompt for leaving the account. Its message comes from the "title"
 * argument, and its cancel and confirm buttons are each given a listener object that holds this
 * dialog.
 */
package com.ys.autoqsy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import app.ui.dialog.listener.LoginOutHintConfirmClickListener
import app.ui.dialog.listener.LoginOutHintDismissClickListener

import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogLoginOutHintBinding

/**
 * 退出账号弹窗
 */
class LoginOutHintDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView before the listeners are attached; reading it earlier throws.
     */
    lateinit var binding: DialogLoginOutHintBinding

    interface ResultCallback {
        fun onAction()
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * A plain Java field, null until assigned by a caller.
     */
    @JvmField
    var listener: ResultCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_login_out_hint, container, false)
        // Each view is required, and a missing one throws with its resource name; the root must
        // also be a FrameLayout.
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelButton))
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmButton))
        val messageText = view.findViewById<TextView>(R.id.messageText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageText))
        binding = DialogLoginOutHintBinding(
            view as FrameLayout,
            cancelButton,
            confirmButton,
            messageText
        )
        // This yields null when no arguments bundle is set, and an empty string when the bundle
        // lacks "title". A TextView shows null as empty text, so the message is blank in both
        // cases.
        val title = arguments?.getString("title", "")
        binding.messageText.text = title
        // Both listeners hold this dialog, so either button can reach the dialog's state and
        // callback.
        binding.cancelButton.setOnClickListener(LoginOutHintDismissClickListener(this))
        binding.confirmButton.setOnClickListener(LoginOutHintConfirmClickListener(this))
        return binding.root
    }

}
