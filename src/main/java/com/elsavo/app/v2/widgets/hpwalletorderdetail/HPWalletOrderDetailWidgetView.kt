/*
 * Inflates an order detail layout and, on each bind, fills the status, delivery date, OTP, price
 * and paid amount texts from the config's placed order. A missing order never stops binding,
 * because each text falls back to an empty string or a bare label.
 */
package com.elsavo.app.v2.widgets.hpwalletorderdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.OrderDetailBindingBase
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPWalletOrderDetailWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: OrderDetailBindingBase by lazy {
        val orderDetailBindingBase = OrderDetailBindingBase.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        return@lazy orderDetailBindingBase
    }

    override fun getScrollStateKey(): String? =
        null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val widgetConfig = config as HPWalletOrderDetailWidgetConfig
        binding.apply {
            // The string comes from the application instance, not from this view's context.
            val rupeeSymbol = WApplication.getInstance().getString(R.string.rupee_symbol)
            val placedOrder = widgetConfig.placedOrder
            // With no order number the text reads " arriving on", and the leading space is kept.
            this.statusText.text = "${placedOrder?.orderNo ?: ""} arriving on"
            // Turns a timestamp in the yyyy-MM-dd'T'HH:mm:ss pattern into a short weekday, month
            // and day.
            val date = DimensionUtils.reformatDate(
                placedOrder?.targetDeliveryDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EEE, MMM dd"
            )
            // When formatting yields null, dateText is cleared, which matters
            // if the view is bound again.
            this.dateText.text = date ?: ""
            val otpCode = placedOrder?.otp
            this.otpText.text = otpCode
            // With no price this is the rupee symbol alone, while a price of 250 gives the symbol
            // followed by 250.
            val orderPrice = "$rupeeSymbol${placedOrder?.orderPrice ?: ""}"
            this.priceText.text = orderPrice
            val age = placedOrder?.paidAmount
            // A non-null paidAmount is shown through toString, and null gives empty text.
            this.paidAmountText.text = age?.toString() ?: ""
        }
    }
}
