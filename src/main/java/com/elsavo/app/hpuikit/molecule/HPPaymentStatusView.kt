/*
 * Shows one payment status as a coloured label: its text, text colour, and the fill and border of
 * its background. Construction inflates the layout, reads a text size from styled attributes, and
 * then shows the PAID status. The sealed PaymentStatus classes carry a label and three colours.
 * setStatus reads those colours as colour resource ids, and setStatusWithColor applies them as
 * ready colour ints. Either method changes the fill and border only when the label's background is
 * a GradientDrawable.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.PaymentStatusBinding
import androidx.databinding.DataBindingUtil

class HPPaymentStatusView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated on first access and attached to this view. The init block reads the
     * binding, so inflation still happens during construction.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<PaymentStatusBinding>(LayoutInflater.from(context), R.layout.view_hp_payment_status, this, true)
    }
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AddToCartStyleable)
        // getDimensionPixelSize reads the first attribute of the styleable and returns pixels.
        // Dividing by scaledDensity gives sp, which is the unit the textSize setter takes. For
        // example, 36 px at a scaledDensity of 3 becomes 12 sp. A missing attribute returns the
        // default 0.
        var textSize = typedArray.getDimensionPixelSize(
            0, 0
        ) / resources.displayMetrics.scaledDensity
        typedArray.recycle()
        // A result of 0, from a missing or zero attribute, falls back to 12 sp.
        textSize = if (textSize == 0f) 12f else textSize
        binding.paymentStatusView.textSize = textSize
        // Until a caller sets a status, the view shows PAID with its default text and colours.
        setStatus(PaymentStatus.PAID())
    }

   /**
    * All three colour values are resolved as colour resource ids through ContextCompat. Statuses
    * built with colour ints, such as CustomPaymentStatus, belong in setStatusWithColor instead.
    */
   fun setStatus(paymentStatus: PaymentStatus) {
        val statusView = binding.paymentStatusView
        statusView.text = paymentStatus.text
        statusView.setTextColor(ContextCompat.getColor(statusView.context, paymentStatus.fontColor))
        if (statusView.background is GradientDrawable) {
            // mutate() keeps the recolouring on this view's own drawable state instead of a state
            // other views may share.
            val drawable = statusView.background.mutate() as GradientDrawable
            drawable.setColor(
                ContextCompat.getColor(
                    statusView.context,
                    paymentStatus.bgColor
                )
            )
            // The border width is 2 pixels, and only its colour comes from the status.
            drawable.setStroke(
                2,
                ContextCompat.getColor(
                    statusView.context,
                    paymentStatus.strokeColor
                )
            )
        }
    }

    /**
     * This mirrors setStatus, but it applies fontColor, bgColor and strokeColor directly as packed
     * ARGB colour ints, with no resource lookup.
     */
    fun setStatusWithColor(paymentStatus: PaymentStatus) {
        val statusView = binding.paymentStatusView
        statusView.text = paymentStatus.text
        statusView.setTextColor(paymentStatus.fontColor)
        if (statusView.background is GradientDrawable) {
            val drawable = statusView.background.mutate() as GradientDrawable
            drawable.setColor(
                paymentStatus.bgColor
            )
            drawable.setStroke(
                2,
                paymentStatus.strokeColor
            )
        }
    }

    companion object {}

    /**
     * Every status is an instance carrying one label and three colours. Subclasses other than
     * CustomPaymentStatus give defaults, and a caller may override any of them per instance.
     */
    sealed class PaymentStatus(
        val text: String,
        @ColorRes val fontColor: Int,
        @ColorRes val bgColor: Int,
        @ColorRes val strokeColor: Int,
    ) {
        class FAILED(
            text: String = "Failed",
            @ColorRes fontColor: Int = R.color.payment_status_failed_font_color,
            @ColorRes bgColor: Int = R.color.payment_status_failed_bg_color,
            @ColorRes strokeColor: Int = R.color.payment_status_failed_stroke_color,
        ) : PaymentStatus(text, fontColor, bgColor, strokeColor)

        class INITIATED(
            text: String = "Initiated",
            @ColorRes fontColor: Int = R.color.payment_status_initiated_font_color,
            @ColorRes bgColor: Int = R.color.payment_status_initiated_bg_color,
            @ColorRes strokeColor: Int = R.color.payment_status_initiated_stroke_color,
        ) : PaymentStatus(text, fontColor, bgColor, strokeColor)

        class PAID(
            text: String = "Paid",
            @ColorRes fontColor: Int = R.color.payment_status_paid_font_color,
            @ColorRes bgColor: Int = R.color.payment_status_paid_bg_color,
            @ColorRes strokeColor: Int = R.color.payment_status_paid_stroke_color,
        ) : PaymentStatus(text, fontColor, bgColor, strokeColor)

        class PARTIAL_PAID(
            text: String = "Partially paid",
            @ColorRes fontColor: Int = R.color.payment_status_partially_paid_font_color,
            @ColorRes bgColor: Int = R.color.payment_status_partially_paid_bg_color,
            @ColorRes strokeColor: Int = R.color.payment_status_partially_paid_stroke_color,
        ) : PaymentStatus(text, fontColor, bgColor, strokeColor)

        class PENDING(
            text: String = "Pending",
            @ColorRes fontColor: Int = R.color.payment_status_pending_font_color,
            @ColorRes bgColor: Int = R.color.payment_status_pending_bg_color,
            @ColorRes strokeColor: Int = R.color.payment_status_pending_stroke_color,
        ) : PaymentStatus(text, fontColor, bgColor, strokeColor)

        class PROCESSING(
            text: String = "Processing",
            @ColorRes fontColor: Int = R.color.payment_status_processing_font_color,
            @ColorRes bgColor: Int = R.color.payment_status_processing_bg_color,
            @ColorRes strokeColor: Int = R.color.payment_status_processing_stroke_color,
        ) : PaymentStatus(text, fontColor, bgColor, strokeColor)

        /**
         * This status has no defaults, so the caller supplies all four values. Its colours are
         * colour ints rather than resource ids, which matches setStatusWithColor.
         */
        class CustomPaymentStatus(
            text: String,
            @ColorInt fontColor: Int,
            @ColorInt bgColor: Int,
            @ColorInt strokeColor: Int,
        ) : PaymentStatus(text, fontColor, bgColor, strokeColor)

        /**
         * Like the other preset statuses, this one uses its own set of color resources with the
         * label "Unpaid".
         */
        class UN_PAID(
            text: String = "Unpaid",
            @ColorRes fontColor: Int = R.color.payment_status_unpaid_font_color,
            @ColorRes bgColor: Int = R.color.payment_status_unpaid_bg_color,
            @ColorRes strokeColor: Int = R.color.payment_status_unpaid_stroke_color,
        ) : PaymentStatus(text, fontColor, bgColor, strokeColor)
    }

}
