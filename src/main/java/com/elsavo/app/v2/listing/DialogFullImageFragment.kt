/*
 * Shows a captioned image in a dialog sized to most of the screen. onCreate reads the title and
 * image path from the arguments. onCreateView binds the caption, loads the image with Glide and
 * makes a tap on the image view dismiss the dialog. onStart then sizes the window to 90% of the
 * screen width and 80% of its height.
 */
package com.elsavo.app.v2.listing

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ZoomImageBinding

class DialogFullImageFragment : DialogFragment() {

    private lateinit var binding: ZoomImageBinding
    private var imageTitle: String? = null
    private var imagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null, so the caption is empty and Glide is given a
        // null path.
        if (arguments != null) {
            imageTitle = arguments?.getString("image_title")
            imagePath = arguments?.getString("image_path")
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_full_image, container, false, null
        )

        // The window is set up here, before the dialog's content is attached, because
        // requestFeature must be called before that happens.
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setGravity(Gravity.CENTER_HORIZONTAL)
            android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(Color.TRANSPARENT, it)
        }


        binding.caption.text = imageTitle

        // centerInside keeps the whole image visible inside the view, and the placeholder shows
        // until loading finishes.
        Glide.with(requireActivity()).load(imagePath).centerInside()
            .placeholder(R.drawable.ic_product_placeholder).into(binding.zoomImage)


        val clickListener = View.OnClickListener {
            dismiss()
        }
        binding.image.setOnClickListener(clickListener)

        return binding.root
    }


    override fun onStart() {
        super.onStart()

        //get the display metrics of the screen
        val windowmetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(windowmetrics)
        // For example, a 1080 x 2400 screen gives a 972 x 1920 window, and toInt drops any
        // fractional pixel.
        val width: Double = windowmetrics.widthPixels * 0.9
        val height: Double = windowmetrics.heightPixels * 0.8

        //fit the dialog to the gotten size
        dialog?.window?.setLayout((width.toInt()), height.toInt())
    }

    companion object
}
