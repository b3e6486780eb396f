/*
 * Shows a full-screen dialog reporting a failed payment. It fills an optional icon, title and two
 * subtitles from a parcelable HPPaymentFailedPopupData stored in the arguments under "DATA", and
 * adds a retry button and a "choose another payment method" link. Each click dismisses the dialog
 * first and then notifies the optional listener: retry calls onRetry, while the close image and
 * the link both call onClose. The binding must be assigned in inflateContentView before
 * onViewCreated reads it, or the lateinit access throws.
 */
package com.elsavo.app.v2.checkout

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import com.application.services.partner.R
import com.elsavo.app.databinding.IconImageTextBinding
import com.elsavo.app.v2.base.BaseHPFullScreenDialogFragment

class HPPaymentFailedPopup : BaseHPFullScreenDialogFragment() {
    companion object {
        val TAG = HPPaymentFailedPopup::class.java.canonicalName
    }

    lateinit var binding: IconImageTextBinding
    /**
     * Optional; when it is null, every button still dismisses the dialog but nothing is notified.
     */
    var listener: PaymentFailedListener? = null
    override fun inflateContentView(inflater: LayoutInflater): View {
        binding = IconImageTextBinding.inflate(wrapInflater(inflater), null, false)
        return binding.root
    }

    override fun onCloseRequested() {
        dismiss()
    }

    override fun onBackPressed() {
        // Back press and close requests only dismiss and never reach the listener.
        return dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val retryTextColor = "#FFFFFF"
        // If the arguments or the "DATA" entry are missing, the whole block is skipped and the
        // layout keeps its defaults; the click listeners below are still attached.
        arguments?.getParcelable<HPPaymentFailedPopupData?>("DATA")?.let { data ->
            with(binding) {
                text.setText("Payment failed!")
                priceView.media.apply {
                    val icon = data.icon
                    // A null icon hides the media view, so no blank image space is left.
                    visibility = if (icon != null) View.VISIBLE else View.GONE
                    icon?.let {
                        setMediaBackgroundImage(it)
                    }
                }
                priceView.titleHitv.apply {
                    val titleText = data.titleText
                    // A null or blank text hides the view, and the subtitles follow the same rule.
                    setData(text = titleText, visibility = !titleText.isNullOrBlank())
                }
                priceView.subtitle1Hitv.apply {
                    val subtitle1Text = data.subtitle1Text
                    setData(text = subtitle1Text, visibility = !subtitle1Text.isNullOrBlank())
                }

                priceView.subtitle2Hitv.apply {
                    val subtitle2Text = data.subtitle2Text
                    setData(text = subtitle2Text, visibility = !(subtitle2Text.isNullOrBlank()))
                }

                iconRight.apply {
                    bindData(text = "Retry with same payment method", textColor = retryTextColor, backgroundColorGradient = "#E03546", strokeColor = "#E03546", endIconImage = R.drawable.ic_right_arrow_white, topLeftCornerRadius = 8f, topRightCornerRadius = 8f, bottomLeftCornerRadius = 8f, bottomRightCornerRadius = 8f)
                }

                chooseAnotherPaymentMethodHitv.apply {
                    bindData(text = "or choose another payment method", textColor = "#E03546", endIconImage = R.drawable.ic_right_arrow_type2_red)
                }
            }
        }

        // The dialog is dismissed before the callback runs, so a listener that opens another
        // screen starts from a closed popup.
        val closeClickListener = View.OnClickListener {
            dismiss()
            listener?.onClose()
        }
        binding.image.setOnClickListener(closeClickListener)
        val retryClickListener = View.OnClickListener {
            dismiss()
            listener?.onRetry()
        }
        binding.iconRight.setOnClickListener(retryClickListener)
        // This reports onClose, just like the close image, so the listener cannot tell the two
        // apart.
        val chooseAnotherClickListener = View.OnClickListener {
            dismiss()
            listener?.onClose()
        }
        binding.chooseAnotherPaymentMethodHitv.setOnClickListener(chooseAnotherClickListener)
        // Called only after content and listeners are bound.
        onContentReady()
    }

    data class HPPaymentFailedPopupData(
        val titleText: String? = null,
        val icon: Int? = null,
        val subtitle1Text: String? = null,
        val subtitle2Text: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<HPPaymentFailedPopupData> {
            override fun createFromParcel(parcel: Parcel): HPPaymentFailedPopupData {
                return HPPaymentFailedPopupData(
                    titleText = parcel.readString(),
                    icon = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    subtitle1Text = parcel.readString(),
                    subtitle2Text = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HPPaymentFailedPopupData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The write order (title, icon flag, optional icon, subtitle1, subtitle2) must match
         * createFromParcel exactly, or later fields are read from the wrong positions.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(titleText)
            // A presence flag precedes the icon value
            if (icon == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(icon)
            }
            out.writeString(subtitle1Text)
            out.writeString(subtitle2Text)
        }

    }

    interface PaymentFailedListener {
        fun onRetry()
        fun onClose()
    }
}
