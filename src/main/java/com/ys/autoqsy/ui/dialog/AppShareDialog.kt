/*
 * Shows a share dialog whose root layout and three text options each send their clicks to a
 * separate listener class, all wired from the inflated view binding.
 */
package com.ys.autoqsy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.listener.AppShareDismissClickListener
import app.ui.dialog.listener.AppShareHelperClickListener
import app.ui.dialog.listener.AppShareSessionClickListener
import app.ui.dialog.listener.AppShareTimelineClickListener
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogAppShareBinding

class AppShareDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: DialogAppShareBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DialogAppShareBinding.inflate(inflater, container, false)
        // Must follow the binding assignment, because initView reads the lateinit binding and
        // would throw before it is set.
        initView()

        return binding.root
    }

    private fun initView() {
        binding.rootLayout.setOnClickListener(AppShareDismissClickListener(this))

        binding.sessionText.setOnClickListener(AppShareSessionClickListener(this))
        binding.timelineText.setOnClickListener(AppShareTimelineClickListener(this))
        // The helper option uses a shared INSTANCE that gets no reference to this dialog, unlike
        // the other three listeners.
        binding.helperText.setOnClickListener(AppShareHelperClickListener.INSTANCE)
    }
}
