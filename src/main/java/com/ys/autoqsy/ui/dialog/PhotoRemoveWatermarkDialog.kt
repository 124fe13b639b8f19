/*
 * Shows a notice about removing watermarks from images. onCreateView binds its layout by hand and
 * gives the market text a click listener object that holds this dialog.
 */
package com.ys.autoqsy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.dialog.listener.PhotoRemoveWatermarkMarketClickListener

import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogPhotoRemoveWatermarkBinding

/**
 * 图片去水印弹窗
 */
class PhotoRemoveWatermarkDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPhotoRemoveWatermarkBinding

    companion object {
        const val defaultValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_photo_remove_watermark, container, false)
        // A missing view throws with its resource name instead of failing later at first use.
        val closeImage = view.findViewById<ImageView>(R.id.closeImage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeImage))
        val image1 = view.findViewById<ImageView>(R.id.image1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image1))
        val marketText = view.findViewById<TextView>(R.id.marketText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.marketText))
        // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
        binding = DialogPhotoRemoveWatermarkBinding(
            view as ConstraintLayout,
            closeImage,
            image1,
            marketText
        )
        // The listener receives this dialog, so the click handler can reach the fragment and its
        // context.
        marketText.setOnClickListener(PhotoRemoveWatermarkMarketClickListener(this))
        return binding.root
    }

}
