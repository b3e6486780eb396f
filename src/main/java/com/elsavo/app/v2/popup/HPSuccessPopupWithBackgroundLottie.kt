/*
 * Dialog fragment that shows a success popup built from a media pair layout: a background
 * animation, an image, a heading, a text and a CTA. onCreateView inflates the binding, and
 * onViewCreated then sizes the dialog window and blocks dismissal. It then parses a JSON argument
 * into PopupStatusActionData and binds each view from it. A missing argument or bad JSON leaves
 * parsedData null, and every view is still bound, with null values. The CTA click goes to a
 * SuccessPopupResultHandler that holds this fragment and the parsed data.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.elsavo.network.GsonHolder.gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.MediaPairBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.beans.PopupStatusActionData

class HPSuccessPopupWithBackgroundLottie : BaseHPDialogFragment() {

    lateinit var binding: MediaPairBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MediaPairBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops before any setup if the fragment has no activity, so requireContext below is not
        // reached while detached.
        if (activity == null) return

        dialog?.let {
            // The window is 90% of the screen width, truncated; for example, 1080 px gives 972 px.
            // The height wraps the content.
            val width = (requireContext().resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT

            it.window?.setLayout(width, height)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setDimAmount(0.65f)
            // Together with setCancelable(false), neither an outside touch nor the back key
            // dismisses the dialog.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)

        }
        val data = arguments?.getString("hp_success_popup_with_background_lottie_data_key")
        // A missing argument gives null without parsing. A parse failure is logged and also gives
        // null.
        val parsedData = if (data == null) null else try {
            val type = object : TypeToken<PopupStatusActionData>() {}.type
            gson.fromJson<PopupStatusActionData>(data, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // The background view takes backgroundAnimationUrl, while the foreground image below takes
        // imageUrl.
        binding.bgMediaHpmv.bindMedia(imageOrLottieUrl = parsedData?.backgroundAnimationUrl, null)
        binding.imageHpmv.bindMedia(imageOrLottieUrl = parsedData?.imageUrl)
        // The heading and text are made visible even when their text is null.
        binding.headingHitv.setConfig(
            text = parsedData?.heading,
            isVisible = true
        )

        binding.textHitv.setConfig(
            text = parsedData?.text,
            isVisible = true
        )

        binding.ctaHitv.setConfig(
            text = parsedData?.cta?.text,
            textColor = parsedData?.cta?.textColor
        )

        // The handler gets parsedData even when it is null.
        binding.ctaHitv.setOnViewClick(SuccessPopupResultHandler(this, parsedData))
    }

    companion object {
        val TAG = HPSuccessPopupWithBackgroundLottie::class.java.canonicalName
    }
}
