/*
 * Shows a dialog with a rounded header image, two texts, a styled positive button and an optional
 * negative button. It is filled from a GSTConsentConsentData parcel stored in the fragment
 * arguments under HP_GST_CONSENT_POPUP_DATA_KEY. onCreateView inflates the binding. onViewCreated
 * then sizes, dims and locks the window and binds the data. The positive button's container gets a
 * background built from a resource colour, and the button's click goes to a
 * GstConsentDismissAction that holds this fragment. The negative button appears only when its text
 * is not blank.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.HpGstConsentPopupBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import androidx.core.content.ContextCompat
import com.elsavo.app.v2.utilities.dpFloatToPx
import kotlinx.parcelize.Parcelize

class GSTConsentPopUp : DialogFragment() {

    companion object {
        /**
         * This is the class's canonical name, for example com.elsavo.app.v2.popup.GSTConsentPopUp.
         */
        val TAG = GSTConsentPopUp::class.java.canonicalName
    }

    private lateinit var binding: HpGstConsentPopupBinding

    var listener: GstConsentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view1 = LayoutInflater.from(context)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            HpGstConsentPopupBinding.inflate(view1, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any window setup when the fragment is not attached to an activity.
        if (this.activity == null) {
            return
        }
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a display 720 px wide gives a dialog 648 px wide.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        dialog?.window?.setDimAmount(0.65f);
        // Neither a tap outside nor the back key dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // 90% of the screen width, height wraps the content
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A missing bundle, a missing key or a different Parcelable type all give null data. The
        // texts and the buttons then get null text, so the negative button is hidden.
        val data =
            arguments?.getParcelable<Parcelable>("HP_GST_CONSENT_POPUP_DATA_KEY") as? GSTConsentConsentData
        binding.run {
            Glide.with(requireContext()).load(data?.headerImageUrl)
                .disallowHardwareConfig()
                .into(headerImage).apply {
                    // The header image uses a 20 dp radius, while the button container below uses
                    // 8 dp.
                    val cornerRadius = 20f.dpFloatToPx()
                    headerImage.outlineProvider = ConsentImageOutlineProvider(cornerRadius)
                    headerImage.clipToOutline = true
                }
            headerText.text = data?.headerText
            subHeaderText.text = data?.subHeaderText
            // drop the alpha byte to get a #RRGGBB colour string
            val bgColor = "#" + Integer.toHexString(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bg_color_type29
                )
            ).substring(2)
            // All four corners share the same 8 dp radius. They are kept separate to match the
            // parameters of setGradientBackground.
            val topStartRadius = 8f.dpFloatToPx()
            val topEndRadius = 8f.dpFloatToPx()
            val bottomEndRadius = 8f.dpFloatToPx()
            val bottomStartRadius = 8f.dpFloatToPx()
            // bgColor is the #RRGGBB string of bg_color_type29. For example, 0xFF1A2B3C becomes
            // "#1a2b3c".
            positiveCtaContainer.setGradientBackground(
                startColor = bgColor,
                topStartRadius = topStartRadius,
                topEndRadius = topEndRadius,
                bottomStartRadius = bottomStartRadius,
                bottomEndRadius = bottomEndRadius
            )
            // The button's own bgColor is the same resource, passed as an id rather than a string,
            // so it matches the container behind it.
            positiveCtaHitv.setTextIcon(
                text = data?.positiveCTAText, color = R.color.text_color_type18, bgColor = R.color.bg_color_type29
            )

            // isVisible is false for null, empty or blank text. For example, "  " hides the
            // button.
            negativeCtaHitv.setTextIcon(
                text = data?.negativeCTAText,
                color = R.color.light_black_xx,
                isVisible = data?.negativeCTAText.isNullOrBlank().not()
            )

            positiveCtaHitv.setOnViewClick(GstConsentDismissAction(this@GSTConsentPopUp))
        }
    }

    interface GstConsentListener {
        fun onPositiveCtaClick()
    }

    @Parcelize
    data class GSTConsentConsentData(
        val headerText: String? = null,
        val subHeaderText: String? = null,
        val headerImageUrl: String? = null,
        val positiveCTAText: String? = null,
        val negativeCTAText: String? = null
    ) : Parcelable
}
