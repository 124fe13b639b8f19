/*
 * Shows a two-button dialog and routes each button to a listener that holds this dialog. After
 * activity creation it sets dark status bar icons on API 23+, or a black status bar on older
 * versions.
 */
package com.ys.autoqsy.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.listener.DownloadNumNoHaveVipClickListener
import app.ui.dialog.listener.DownloadNumNoHaveConfirmClickListener
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogDownloadNumNoHaveBinding

class DownloadNumNoHaveDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: DialogDownloadNumNoHaveBinding

    @JvmField
    var callback: DownloadNumNoHaveCallback? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Styling needs the dialog's window, so it returns quietly when either is missing.
        val window = dialog?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = Color.BLACK
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DialogDownloadNumNoHaveBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    private fun initView() {
        binding.confirmButton.setOnClickListener(DownloadNumNoHaveConfirmClickListener(this))

        // The cancel button's clicks go to the Vip listener, so changing what cancel does means
        // changing that class.
        binding.cancelButton.setOnClickListener(DownloadNumNoHaveVipClickListener(this))
    }

    interface DownloadNumNoHaveCallback {
        fun onConfirm()
    }
}
