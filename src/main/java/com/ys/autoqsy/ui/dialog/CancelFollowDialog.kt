/*
 * Shows a two-button dialog whose buttons each get a listener built with this dialog, and exposes
 * a caller-set callback with an onConfirm hook.
 */
package com.ys.autoqsy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.listener.CancelFollowConfirmClickListener
import app.ui.dialog.listener.CancelFollowDismissClickListener
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogCancelFollowBinding

class CancelFollowDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: DialogCancelFollowBinding

    /**
     * Exposed to Java as a plain public field and null until a caller sets it; nothing in this
     * class invokes it.
     */
    @JvmField
    var callback: CancelFollowCallback? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DialogCancelFollowBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    private fun initView() {
        binding.cancelButton.setOnClickListener(CancelFollowDismissClickListener(this))

        binding.confirmButton.setOnClickListener(CancelFollowConfirmClickListener(this))
    }

    /**
     * onConfirm takes no arguments, so the receiver gets no data from the dialog.
     */
    interface CancelFollowCallback {
        fun onConfirm()
    }
}
