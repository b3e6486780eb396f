/*
 * Shows a dialog with a rounded header image, two texts and one button, filled from an
 * OTPLimitData parcel stored in the fragment arguments under OTP_LIMIT_POPUP_DATA_KEY.
 * onCreateView inflates the binding. onViewCreated then sizes, dims and locks the window and binds
 * the data. The button's click goes to a CreditOtpLimitClickHandler that holds this fragment.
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
import com.elsavo.app.hpuikit.databinding.HpOtpLimitPopupBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.utilities.dpFloatToPx
import kotlinx.parcelize.Parcelize

class CreditOtpLimitPopUp : DialogFragment() {

    companion object {
        /**
         * This is the class's canonical name, for example
         * com.elsavo.app.v2.popup.CreditOtpLimitPopUp.
         */
        val TAG = CreditOtpLimitPopUp::class.java.canonicalName
    }

    private lateinit var binding: HpOtpLimitPopupBinding

    var listener: OtpLimitListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view1 = LayoutInflater.from(context)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HpOtpLimitPopupBinding.inflate(view1, container, false)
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
        // For example, a display 1080 px wide gives a dialog 972 px wide.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window
            ?.let {
                it.setBackgroundDrawable(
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
        // texts then end up empty and Glide gets a null URL.
        val data = arguments?.getParcelable<Parcelable>("OTP_LIMIT_POPUP_DATA_KEY") as? OTPLimitData
        binding.run {
            Glide.with(requireContext()).load(data?.headerImageUrl)
                .disallowHardwareConfig()
                .into(headerImage).apply {
                    // The 20 dp radius is converted to pixels, and the image is clipped to that
                    // rounded outline.
                    val cornerRadius = 20f.dpFloatToPx()
                    headerImage.outlineProvider = RoundedOutlineProvider(cornerRadius)
                    headerImage.clipToOutline = true
                }
            headerText.text = data?.headerText
            subHeaderText.text = data?.subHeaderText
            negativeCtaHitv.setTextIcon(text = data?.negativeCTAText, color = R.color.colorPrimaryHPRebranded)
            negativeCtaHitv.setOnViewClick(CreditOtpLimitClickHandler(this@CreditOtpLimitPopUp))
        }
    }

    interface OtpLimitListener {
        fun onNegativeCtaClick()
    }

    /**
     * Every field defaults to null, so callers may set any subset.
     */
    @Parcelize
    data class OTPLimitData(
        val headerText: String? = null,
        val subHeaderText: String? = null,
        val headerImageUrl: String? = null,
        val negativeCTAText: String? = null,
    ): Parcelable
}
