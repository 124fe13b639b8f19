/*
 * Shows a login prompt with cancel and confirm buttons. onCreateView inflates and binds the layout
 * and gives each button a listener object that holds this dialog, and onActivityCreated then
 * styles the status bar of the dialog window.
 */
package com.ys.autoqsy.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import app.ui.dialog.listener.LoginHintConfirmClickListener
import app.ui.dialog.listener.LoginHintDismissClickListener

import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogLoginHintBinding

/**
 * 登录提示弹窗
 */
class LoginHintDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogLoginHintBinding

    interface ResultCallback {
        fun onAction()
    }

    /**
     * Exposed to Java as a plain field and null until a caller assigns it; nothing in this class
     * invokes it directly.
     */
    @JvmField
    var listener: ResultCallback? = null

    companion object {
        const val defaultValue = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // There is nothing to style when the dialog has no window, so the method returns early.
        val window = dialog?.window ?: return
        // API 23 and later get dark status bar icons, which also clears other system UI flags on
        // the decor view; earlier versions get a black status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = Color.BLACK
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_login_hint, container, false)
        // A missing id throws with its resource name, and the root must be a FrameLayout for the
        // cast below to succeed.
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelButton))
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmButton))
        val messageText = view.findViewById<TextView>(R.id.messageText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageText))
        binding = DialogLoginHintBinding(
            view as FrameLayout,
            cancelButton,
            confirmButton,
            messageText
        )
        // Cancel and confirm each get their own listener holding this dialog, so the click
        // handlers can reach the dialog and its callback.
        cancelButton.setOnClickListener(LoginHintDismissClickListener(this))
        binding.confirmButton.setOnClickListener(LoginHintConfirmClickListener(this))
        return binding.root
    }
}
