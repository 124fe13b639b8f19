/*
 * Shows a web page inside a dialog. newInstance stores a URL and a title in the arguments, and
 * onCreateView binds the layout, configures the WebView and passes both values, with a
 * WebLoadCallback bound to this dialog, to SafeLet.ifBothNotNull. onActivityCreated styles the
 * status bar and sets a window animation, and onDestroy clears the WebView cache. The keys
 * "web_url" and "title" written by newInstance must match the keys read in onCreateView.
 */
package com.ys.autoqsy.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util.SafeLet
import app.ui.dialog.listener.LinkWebViewClient
import app.ui.dialog.listener.WebLoadCallback
import app.ui.dialog.listener.MineMenuDetailsDismissClickListener

import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogMineMenuDetailsBinding
import com.ys.autoqsy.ui.view.TitleLayout

/**
 * 我的菜单详细弹窗
 */
class MineMenuDetailsDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView and used again in onDestroy, so onDestroy depends on the view
     * having been created.
     */
    lateinit var binding: DialogMineMenuDetailsBinding

    companion object {
        const val defaultValue = 0
    }

    /**
     * 创建带参数的实例
     */
    fun newInstance(url: String, title: String): MineMenuDetailsDialog {
        // newInstance is an instance method, so a caller needs an existing dialog to build a new
        // one; the returned dialog is a separate object. Values kept in arguments are restored
        // when the system recreates the fragment.
        val bundle = Bundle()
        bundle.putString("web_url", url)
        bundle.putString("title", title)
        val dialog = MineMenuDetailsDialog()
        dialog.arguments = bundle
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a dialog window, both the status bar styling and the animation are skipped.
        val window = dialog?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = Color.BLACK
        }
        // The animation style is applied to the same window and governs how it enters and leaves.
        window.setWindowAnimations(R.style.AnimationRightFade)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_mine_menu_details, container, false)
        val closeImage = view.findViewById<ImageView>(R.id.closeImage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeImage))
        val titleLayout = view.findViewById<TitleLayout>(R.id.titleLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleLayout))
        val titleText = view.findViewById<TextView>(R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))
        val webView = view.findViewById<WebView>(R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))
        binding = DialogMineMenuDetailsBinding(
            view as ConstraintLayout,
            closeImage,
            titleLayout,
            titleText,
            webView
        )
        closeImage.setOnClickListener(MineMenuDetailsDismissClickListener(this))
        // Both scroll bars are hidden, and scrolling itself still works.
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false
        val webSettings = binding.webView.settings
        // Pages that need scripts run with JavaScript on. Together with the wide viewport and
        // overview mode, a page laid out for a wider screen is shrunk to fit the dialog width
        // while zoom stays off.
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true //使用宽视口
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.setSupportZoom(false) //不支持缩放
        webSettings.loadsImagesAutomatically = true //支持自动加载图片
        // Without a WebViewClient, a WebView hands link navigation to another app;
        // LinkWebViewClient takes over that handling.
        binding.webView.webViewClient = LinkWebViewClient()
        val arguments = arguments
        if (arguments != null) {
            // Either key may be missing, giving null, so both values go to SafeLet.ifBothNotNull
            // together; with no arguments bundle, nothing is loaded here.
            val webUrl = arguments.getString("web_url")
            val title = arguments.getString("title")
            SafeLet.ifBothNotNull(webUrl, title, WebLoadCallback(this))
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // clearCache(true) also deletes cached files on disk, and the WebView cache is shared
        // across the app, so this affects other WebViews too.
        binding.webView.clearCache(true)
    }
}
