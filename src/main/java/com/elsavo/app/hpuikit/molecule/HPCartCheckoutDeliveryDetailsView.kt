/*
 * Shows a checkout footer with an amount, a button label, a caption and a tappable call-to-action,
 * in one of three states. setStatus stores the status in currentStatus, then sets the CTA's
 * enabled flag, the progress bar and the three texts from it. The init block wires both click
 * listeners and shows a Disabled status before any caller can. A CTA tap hands currentStatus to
 * onStatusUpdate, and a tap on the caption calls onSeeDetailsClick. The Status2 overload turns the
 * delivery screen's state into a Status and goes through the same path.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.databinding.CartCheckoutBinding

class HPCartCheckoutDeliveryDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated on first access with attachToParent true, so the layout's views become children of
     * this view; that first access happens in init.
     */
    private val binding: CartCheckoutBinding by lazy {
        CartCheckoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Receives currentStatus when the CTA is tapped; while it is null, taps do nothing.
     */
    var onStatusUpdate: ((Status) -> Unit)? = null

    var onSeeDetailsClick: (() -> Unit)? = null

    /**
     * The last status passed to setStatus; assigning it directly changes what a CTA tap reports
     * without updating any view.
     */
    var currentStatus: Status? = null

    /**
     * No subclass passes label, so every state shows the default "Go to Payment" on the button.
     */
    sealed class Status(
        title: String? = "Total",
        subtitle: String? = "(Inc. of taxes)",
        val amount: String?,
        val label: String? = "Go to Payment",
        footerVisibility: String? = null,
        subTotalAmountVisibility: String? = null,
        discountAmountVisibility: String? = null,
        val caption: String?
    ) {
        class Enabled(
            amount: String, footerVisibility: String? = null,
        subTotalAmountVisibility: String? = null, discountAmountVisibility: String? = null,  caption: String?
        ) : Status(amount =  amount, footerVisibility =  footerVisibility, subTotalAmountVisibility =  subTotalAmountVisibility, discountAmountVisibility =  discountAmountVisibility, caption = caption)

        class Disabled( amount: String, footerVisibility: String? = null,
        subTotalAmountVisibility: String? = null, discountAmountVisibility: String? = null,  caption: String?
        ) : Status(amount =  amount, footerVisibility =  footerVisibility, subTotalAmountVisibility =  subTotalAmountVisibility, discountAmountVisibility =  discountAmountVisibility, caption = caption)

        class InProgress( amount: String, footerVisibility: String? = null,
        subTotalAmountVisibility: String? = null, discountAmountVisibility: String? = null,  caption: String?
        ) : Status(amount =  amount, footerVisibility =  footerVisibility, subTotalAmountVisibility =  subTotalAmountVisibility, discountAmountVisibility =  discountAmountVisibility, caption = caption)
    }

    init {
        with(binding) {
            ctaWrapperLayout.setOnClickListener {
                // A disabled view does not dispatch taps, so in practice this fires while the
                // Enabled state is shown.
                currentStatus?.let { onStatusUpdate?.invoke(it) }
            }

            seeDetailsView.setOnClickListener {
                onSeeDetailsClick?.invoke()
            }

            // currentStatus is still null here because its initializer ran first, so the amount
            // falls back to "-" and the caption is cleared.
            setStatus(Status.Disabled(amount= currentStatus?.amount ?: "-", caption = null))
        }
    }

    fun setStatus(status: Status) {
        currentStatus = status
        with(binding) {
            // Lets amount, label and caption below resolve to the status's own properties.
            with(status) {

                // The branches differ only in the CTA and the progress bar: InProgress disables
                // the CTA and shows the bar, Enabled enables it and hides the bar, Disabled
                // disables it and hides the bar.
                when (status) {
                    is Status.InProgress -> {
                        ctaWrapperLayout.isEnabled = false
                        progressBar.visibility = VISIBLE
                        amountView.text = amount
                        checkoutView.text = label
                        seeDetailsView.text = caption
                    }

                    is Status.Enabled -> {
                        ctaWrapperLayout.isEnabled = true
                        progressBar.visibility = GONE
                        amountView.text = amount
                        checkoutView.text = label
                        seeDetailsView.text = caption
                    }

                    is Status.Disabled -> {
                        ctaWrapperLayout.isEnabled = false
                        progressBar.visibility = GONE
                        amountView.text = amount
                        checkoutView.text = label
                        seeDetailsView.text = caption
                    }
                }
            }
        }
    }

    /**
     * The footer's state as the delivery details screen builds it: the price to pay, the delivery
     * charge line (text, value, icon) and the "see details" text. The footer shows the price as its
     * amount and the "see details" text as its caption.
     */
    sealed class Status2(
        val finalPrice: String?,
        val subText: String?,
        val deliveryCharge: String?,
        val iconUrl: String?,
        val helpType: String?
    ) {
        class Enabled(
            finalPrice: String?, subText: String?, deliveryCharge: String?, iconUrl: String?, helpType: String?
        ) : Status2(finalPrice, subText, deliveryCharge, iconUrl, helpType)

        class InProgress(
            finalPrice: String?, subText: String?, deliveryCharge: String?, iconUrl: String?, helpType: String?
        ) : Status2(finalPrice, subText, deliveryCharge, iconUrl, helpType)
    }

    /** Shows [status] as the footer's [Status]. */
    fun setStatus(status: Status2) {
        // A null price shows as "-". For example, Status2.Enabled with finalPrice "120" and
        // helpType "Details" becomes Status.Enabled(amount = "120", caption = "Details"), and only
        // those two fields carry over.
        val amount = status.finalPrice ?: "-"
        setStatus(
            when (status) {
                is Status2.Enabled -> Status.Enabled(amount = amount, caption = status.helpType)
                is Status2.InProgress -> Status.InProgress(amount = amount, caption = status.helpType)
            }
        )
    }

    companion object {
        /**
         * Passed as defStyleAttr when no value is given, meaning no default style attribute.
         */
        const val DEFAULT_VALUE = 0
    }
}
