/*
 * Builds the prompt shown before the user accepts the app's terms. Disagree and agree are two
 * tappable text views wired to handlers that receive this dialog. onCreateView formats the third
 * text with the app name, then colors two fixed character ranges in it and makes them clickable,
 * so they open the agreement and the privacy policy. show is overridden to add the fragment by a
 * state-loss-tolerant commit and to swallow any exception, so a failed show is silent.
 */
package com.ys.autoqsy.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.dialog.listener.WarmPromptAgreementSpan
import app.ui.dialog.listener.WarmPromptCancelClickListener
import app.ui.dialog.listener.WarmPromptConfirmClickListener
import app.ui.dialog.listener.WarmPromptPrivacySpan
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogWarmPromptBinding

/**
 * 温馨提示
 */
class WarmPromptDialog: BaseDialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var listener: WarmPromptListener? = null
    private lateinit var warmPromptBinding: DialogWarmPromptBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.dialog_warm_prompt, container, false)

        val iconView = view.findViewById<ImageView>(R.id.icon_view) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.icon_view))

        val firstText = view.findViewById<TextView>(R.id.first_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.first_text))

        val secondText = view.findViewById<TextView>(R.id.second_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.second_text))

        val thirdText = view.findViewById<TextView>(R.id.third_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.third_text))

        val titleText = view.findViewById<TextView>(R.id.title_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.title_text))

        val subtitleText = view.findViewById<TextView>(R.id.subtitle_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle_text))

        val noteText = view.findViewById<TextView>(R.id.note_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.note_text))

        val footerText = view.findViewById<TextView>(R.id.footer_text) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.footer_text))

        // The cast requires a FrameLayout root; any other root type throws ClassCastException.
        warmPromptBinding = DialogWarmPromptBinding(view as FrameLayout, iconView, firstText,
            secondText, thirdText, titleText, subtitleText, noteText, footerText)

        // The offsets below are computed from the length of this name, because the name is
        // inserted into the tips string ahead of both link ranges.
        val appName = getString(R.string.app_name)

        // 提示文字需要根据App名称动态替换
        warmPromptBinding.thirdText.text = getString(R.string.warm_prompt_agreement_tips_3,appName)

        // The plain text is copied into a SpannableStringBuilder so spans can be attached; the
        // styled copy replaces the text only at the later assignment.
        val spannableStringBuilder = SpannableStringBuilder(warmPromptBinding.thirdText.text.toString())
        // This is the link color; its alpha-prefixed form is used for the press highlight below.
        val orangeSpan = ForegroundColorSpan(Color.parseColor("#C7AA78"))

        // 用户协议
        spannableStringBuilder.setSpan(orangeSpan, appName.length + 45,appName.length + 51, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Both link ranges sit at fixed offsets after the app name. With a 4-character name, the
        // agreement covers indices 49 to 55 (exclusive) and the privacy policy 56 to 62, with
        // index 55 between them. Editing or translating the string resource moves the words away
        // from these ranges, and an end index past the text length makes setSpan throw
        // IndexOutOfBoundsException. The privacy range gets a new ForegroundColorSpan because
        // setting the same span object again would move it rather than add a second range.
        spannableStringBuilder.setSpan(WarmPromptAgreementSpan(this@WarmPromptDialog),
            appName.length + 45,appName.length + 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 隐私协议
        spannableStringBuilder.setSpan(ForegroundColorSpan(orangeSpan.foregroundColor),appName.length + 52,appName.length + 58, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(WarmPromptPrivacySpan(this@WarmPromptDialog),
            appName.length + 52,appName.length + 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 点击文字时的高亮背景色
        warmPromptBinding.thirdText.highlightColor = Color.parseColor("#80C7AA78")
        warmPromptBinding.thirdText.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView never passes touches to the clickable spans, so
        // neither link would respond.
        warmPromptBinding.thirdText.movementMethod = LinkMovementMethod.getInstance()

        /**
         * 不同意
         */
        warmPromptBinding.firstText.setOnClickListener(WarmPromptCancelClickListener(this@WarmPromptDialog))

        /**
         * 同意
         */
        warmPromptBinding.secondText.setOnClickListener(WarmPromptConfirmClickListener(this@WarmPromptDialog))

        return warmPromptBinding.rootLayout
    }

    /**
     * Unlike the base show, this commits with commitAllowingStateLoss, so it does not throw when
     * the manager has already saved state. Any other exception is caught and dropped, and the
     * dialog then does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction: FragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (ignored: Exception) {}
    }

    /**
     * Implemented by callers to receive the two possible answers.
     */
    interface WarmPromptListener {

        fun onDisagree()

        fun onAgree()
    }
}
