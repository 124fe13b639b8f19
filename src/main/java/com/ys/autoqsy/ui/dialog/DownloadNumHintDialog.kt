/*
 * Shows how many downloads remain today, computed as 5 minus the stored count, with cancel and
 * confirm buttons wired to listeners that hold this dialog. After activity creation it also styles
 * the dialog window's status bar.
 */
package com.ys.autoqsy.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.user.model.UserStore
import app.ui.dialog.listener.DownloadNumHintConfirmClickListener
import app.ui.dialog.listener.DownloadNumHintDismissClickListener
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogDownloadNumHintBinding

class DownloadNumHintDialog() : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: DialogDownloadNumHintBinding

    @JvmField
    var callback: DownloadNumHintCallback? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, once the dialog window exists; if there is no dialog or no
        // window, nothing is styled.
        val window = dialog?.window ?: return
        // On API 23+ the light flag gives dark status bar icons, and the assignment replaces any
        // other system UI flags on the decor view. Older versions lack that flag and get a black
        // bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = Color.BLACK
        }
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DialogDownloadNumHintBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    private fun initView() {

        // For example, a stored count of 2 gives "3", and a count above 5 gives a negative number.
        val todayDownloadCount = (5 - UserStore.getTodayDownloadCount()).toString()

        binding.messageText.text = getString(R.string.download_num_hint, todayDownloadCount)


        binding.cancelButton.setOnClickListener(DownloadNumHintDismissClickListener(this))

        binding.confirmButton.setOnClickListener(DownloadNumHintConfirmClickListener(this))
    }

    interface DownloadNumHintCallback {
        fun onConfirm()
    }
}
