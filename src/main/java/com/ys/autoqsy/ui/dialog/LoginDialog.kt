/*
 * Shows a login dialog whose layout is bound by hand in onCreateView. Taps on the close icon, the
 * content area and two highlighted ranges of the login text each go to a listener object that
 * holds this dialog. onActivityCreated then styles the status bar of the dialog window, which only
 * exists once the dialog has been created. While the view lives, the dialog observes
 * LiveEvents.vipEvent through LoginStateObserver, so events published there reach this dialog
 * until its view is destroyed.
 */
package com.ys.autoqsy.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.user.model.LiveEvents
import app.ui.dialog.listener.PrivacyPolicySpan
import app.ui.dialog.listener.UserAgreementSpan
import app.ui.dialog.listener.LoginWechatClickListener
import app.ui.dialog.listener.LoginStateObserver
import app.ui.dialog.listener.LoginDismissClickListener

import com.github.ybq.android.spinkit.SpinKitView
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogLoginBinding
import com.ys.autoqsy.ui.view.TitleLayout

/**
 * 登录dialog
 */
class LoginDialog : BaseDialogFragment() {

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogLoginBinding

    interface ResultCallback {
        fun onAction()
    }

    companion object {
        const val defaultValue = 0
    }

    @JvmField
    var listener: ResultCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog or its window can be null, for example when the fragment is not shown as a
        // dialog, and then the styling is skipped.
        val window = dialog?.window ?: return
        // From API 23 the light flag gives the status bar dark icons, and assigning it replaces
        // any other system UI flags on the decor view; older versions lack the flag and get a
        // black bar instead.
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
        val view = inflater.inflate(R.layout.dialog_login, container, false)
        // Each lookup fails at once with the resource name of the missing id, so a layout without
        // one of these views throws here rather than at a later use.
        val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkBox))
        val closeView = view.findViewById<ImageView>(R.id.closeView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeView))
        val iconView = view.findViewById<ImageView>(R.id.iconView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iconView))
        val loadingContainer = view.findViewById<FrameLayout>(R.id.loadingContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loadingContainer))
        val loadingView = view.findViewById<SpinKitView>(R.id.loadingView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loadingView))
        val titleLayout = view.findViewById<TitleLayout>(R.id.titleLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleLayout))
        val loginTextView = view.findViewById<TextView>(R.id.loginTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loginTextView))
        val hintTextView = view.findViewById<TextView>(R.id.hintTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.hintTextView))
        val contentLayout = view.findViewById<ConstraintLayout>(R.id.contentLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contentLayout))
        // The root cast requires the top element of dialog_login to be a ConstraintLayout,
        // otherwise it throws ClassCastException.
        binding = DialogLoginBinding(
            view as ConstraintLayout,
            checkBox,
            closeView,
            iconView,
            loadingContainer,
            loadingView,
            titleLayout,
            loginTextView,
            hintTextView,
            contentLayout
        )
        closeView.setOnClickListener(LoginDismissClickListener(this))
        binding.contentLayout.setOnClickListener(LoginWechatClickListener(this))
        val loginText = binding.loginTextView.text.toString()
        val ss = SpannableStringBuilder(loginText)
        val agreementColorSpan = ForegroundColorSpan(Color.parseColor("#ef8383"))
        // Span ranges are half-open, so 6 to 10 covers the four characters at indexes 6 through 9,
        // and 13 to 17 covers indexes 13 through 16. The text must be at least 17 characters long
        // or setSpan throws. The color spans are EXCLUSIVE_INCLUSIVE, so text inserted right after
        // a range also takes the color, while the click spans do not grow.
        ss.setSpan(agreementColorSpan, 6, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(UserAgreementSpan(this), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyColorSpan = ForegroundColorSpan(Color.parseColor("#ef8383"))
        ss.setSpan(privacyColorSpan, 13, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(PrivacyPolicySpan(this), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.loginTextView.text = ss
        // LinkMovementMethod passes taps on the text to any ClickableSpan in it; without it the
        // highlighted ranges would only be colored.
        binding.loginTextView.movementMethod = LinkMovementMethod.getInstance()

        // Observing with viewLifecycleOwner ties the subscription to the view, so it is removed
        // when the view is destroyed and added again when onCreateView runs again.
        LiveEvents.vipEvent.observe(viewLifecycleOwner, LoginStateObserver(this))
        return binding.root
    }
}
