/*
 * Shows a consent dialog that cannot be cancelled and reports the user's choice through an
 * optional listener. The header image, texts and two CTA labels come from a parcelled data object
 * in the fragment arguments. onCreateView inflates the binding. onViewCreated then sizes and
 * styles the dialog window, fills the views and wires both CTAs. Each CTA calls its listener
 * method and then dismisses, so the caller must assign the listener before the user can tap.
 */
package com.elsavo.app.v2.popup

import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.HpPrintHardInvoiceConsentPopupBinding as PrintHardInvoiceConsentBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.utilities.dpFloatToPx
import kotlinx.parcelize.Parcelize

class HPPrintHardInvoiceConsentPopup : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PrintHardInvoiceConsentBinding

    /**
     * Set by the caller; when it is null, either CTA only dismisses the dialog.
     */
    var listener: ConsentListener? = null

    companion object {
        /**
         * Nullable because Class.canonicalName returns null for local or anonymous classes.
         */
        val TAG: String? = HPPrintHardInvoiceConsentPopup::class.java.canonicalName
    }

    /**
     * Parcelable so it can travel in the arguments bundle. Every field defaults to null, so a
     * missing value leaves the matching view's text null.
     */
    @Parcelize
    data class HPPrintHardInvoiceConsentData(
        val headerText: String? = null,
        val subHeaderText: String? = null,
        val headerImageUrl: String? = null,
        val positiveCTAText: String? = null,
        val negativeCTAText: String? = null,
    ) : Parcelable

    interface ConsentListener {

        fun onNegativeClick()
        fun onPositiveClick()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewInflater = LayoutInflater.from(context)
        binding = PrintHardInvoiceConsentBinding.inflate(viewInflater, container, false)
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
        // The dialog width is 90% of the screen width, e.g. a 1080 px screen gives 972 px.
        val width = (dm.widthPixels * 0.90).toInt()
        dialog?.window?.let {
            android.support.v4.media.DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, it)
        }
        dialog?.window?.setDimAmount(0.65f)
        // Outside taps and the back press are both blocked, so only the two CTAs close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With no arguments, or no entry under this key, data is null and every text set below
        // becomes null.
        val data = arguments?.getParcelable<HPPrintHardInvoiceConsentData>("HP_PRINT_HARD_INVOICE_CONSENT_POPUP_DATA_KEY")
        Glide.with(requireActivity()).load(data?.headerImageUrl).into(binding.headerImageView)
        val cornerRadius = dpFloatToPx(20.0f)
        binding.headerImageView.outlineProvider = RoundedOutlineProvider3(cornerRadius)
        binding.headerImageView.clipToOutline = true
        binding.headerTextView.text = data?.headerText
        binding.subHeaderTextView.text = data?.subHeaderText
        // getColor returns ARGB. For an opaque colour such as 0xFFF5F5F5 the hex string is
        // "fff5f5f5", and dropping the first two characters removes the alpha. That leaves
        // "f5f5f5" for the "#RRGGBB" string passed below.
        val bgColor = Integer.toHexString(ContextCompat.getColor(requireContext(), R.color.bg_color_type29)).substring(2)
        binding.containerLayout.setGradientBackground(
            bgColor = "#$bgColor",
            topLeftRadius = dpFloatToPx(8.0f),
            topRightRadius = dpFloatToPx(8.0f),
            bottomLeftRadius = dpFloatToPx(8.0f),
            bottomRightRadius = dpFloatToPx(8.0f)
        )
        binding.positiveCtaHitv.applyConfig(
            ctaText = data?.positiveCTAText,
            ctaTextColor = R.color.text_color_type18,
            ctaBackgroundColor = R.color.bg_color_type29
        )
        binding.negativeCtaHitv.applyConfig(
            ctaText = data?.negativeCTAText,
            ctaTextColor = R.color.text_color_type9
        )
        // The listener is notified before dismiss, and the negative CTA follows the same order.
        binding.positiveCtaHitv.setOnViewClick {
            listener?.onPositiveClick()
            dismiss()
        }
        binding.negativeCtaHitv.setOnViewClick {
            listener?.onNegativeClick()
            dismiss()
        }
    }


}
