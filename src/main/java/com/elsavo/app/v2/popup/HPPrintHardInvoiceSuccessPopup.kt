/*
 * Shows a success dialog that cannot be cancelled, with a header image, a title and one dismiss
 * CTA, all read from a parcelled data object in the arguments. The window is set up like the
 * consent popup: 90% of the screen width, dimmed behind, and closable only through the CTA.
 * Tapping the CTA notifies the optional listener and then dismisses. If nobody taps, a coroutine
 * triggers the CTA's click after a delay, so the timed close takes the same path.
 */
package com.elsavo.app.v2.popup

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.PromoBannerBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.utilities.dpFloatToPx
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

class HPPrintHardInvoiceSuccessPopup : DialogFragment() {

    lateinit var binding: PromoBannerBinding

    /**
     * When it is null, both the CTA and the timed close only dismiss the dialog.
     */
    var listener: SuccessListener? = null

    companion object {
        val TAG: String? = HPPrintHardInvoiceSuccessPopup::class.java.canonicalName
    }

    /**
     * All fields default to null. A missing argument leaves the image model, the title and the CTA
     * text null.
     */
    @Parcelize
    data class HPPrintHardInvoiceSuccessData(
        val headerText: String? = null,
        val headerImageUrl: String? = null,
        val dismissCTAText: String? = null,
    ) : Parcelable

    interface SuccessListener {

        fun onDismiss()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewInflater = LayoutInflater.from(context)
        binding = PromoBannerBinding.inflate(viewInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early because the requireActivity calls below throw when the fragment is not
        // attached.
        if (activity == null) return
        val activity = requireActivity()
        val dm = DisplayMetrics()
        SharedHelpers.getDisplayMetrics(activity, dm)
        // For example, a 1440 px wide screen gives a 1296 px dialog.
        val width = (dm.widthPixels * 0.90).toInt()
        dialog?.window?.let {
            android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, it)
        }
        dialog?.window?.setDimAmount(0.65f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This key must match the one the caller used to fill the arguments; otherwise data is
        // null.
        val data = arguments?.getParcelable<HPPrintHardInvoiceSuccessData>("HP_PRINT_HARD_INVOICE_SUCCESS_POPUP_DATA_KEY")
        Glide.with(requireActivity()).load(data?.headerImageUrl).into(binding.headerImageView)
        val cornerRadius = dpFloatToPx(20.0f)
        binding.headerImageView.outlineProvider = CardRoundedOutlineProvider(cornerRadius)
        binding.headerImageView.clipToOutline = true
        binding.headerTitleView.text = data?.headerText
        binding.dismissCtaView.applyConfig(
            text = data?.dismissCTAText,
            textColor = ContextCompat.getColor(requireContext(), R.color.text_color_type9)
        )
        binding.dismissCtaView.setOnViewClick {
            listener?.onDismiss()
            dismiss()
        }
        // Closes the popup on its own after a while
        lifecycleScope.launchWhenStarted {
            // The fragment's lifecycleScope pauses this 10 000 ms wait while the fragment is below
            // STARTED, and cancels it when the fragment is destroyed.
            delay(10_000L)
            // Triggers the CTA's click handling instead of calling dismiss directly, so the timed
            // close follows the same path as a tap.
            binding.dismissCtaView.callOnClick()
        }
    }



}
