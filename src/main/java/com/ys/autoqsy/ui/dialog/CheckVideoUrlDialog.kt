/*
 * Shows a video share URL taken from the fragment arguments, with cancel and confirm buttons wired
 * to listeners that hold this dialog.
 */
package com.ys.autoqsy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.listener.CheckVideoUrlConfirmClickListener
import app.ui.dialog.listener.CheckVideoUrlDismissClickListener
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogCheckVideoUrlBinding

class CheckVideoUrlDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: DialogCheckVideoUrlBinding

    /**
     * Exposed to Java as a plain public field; it is null unless a caller sets it.
     */
    @JvmField
    var callback: CheckVideoUrlCallback? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DialogCheckVideoUrlBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    private fun initView() {
        binding.cancelButton.setOnClickListener(CheckVideoUrlDismissClickListener(this))

        binding.confirmButton.setOnClickListener(CheckVideoUrlConfirmClickListener(this))

        // With no arguments, the URL text keeps its layout default; with arguments that lack the
        // VIDEO_SHARE_URL key, getString returns null and the text shows empty.
        arguments?.run {
            binding.urlText.text = getString("VIDEO_SHARE_URL")
        }
    }

    interface CheckVideoUrlCallback {
        fun onConfirm()
    }
}
