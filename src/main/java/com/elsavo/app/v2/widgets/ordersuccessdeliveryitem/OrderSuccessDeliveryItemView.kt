/*
 * Renders one delivery of a successful order as a card. bind casts the config, flattens its
 * splitOrder into a DeliveryItemInfo, then writes each field into the PaymentStatusBinding views,
 * hiding any view whose value is missing. The lazy binding is first touched in init, so the layout
 * is inflated and attached once per view, and later bind calls only refresh it.
 */
package com.elsavo.app.v2.widgets.ordersuccessdeliveryitem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.PaymentStatusBinding
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener
import com.elsavo.app.v2.utilities.gone
import com.elsavo.app.v2.utilities.invisible
import com.elsavo.app.v2.utilities.visible

class OrderSuccessDeliveryItemView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), HPWidgetView {

    /**
     * attachToRoot is false, so the root joins this view only through the addView call in init.
     */
    private val binding: PaymentStatusBinding by lazy {
        PaymentStatusBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        // The card fills the parent's width and is only as tall as its content.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        widgetConfig as HPOrderSuccessDeliveryItemWidgetConfig
        val deliveryItems = widgetConfig.splitOrder
        // Status colors are only parsed when the status has a text to show
        val hasPaymentStatus = !deliveryItems?.paymentStatus?.text.isNullOrBlank()
        // The arguments are positional, so their order must match DeliveryItemInfo: deliveryByIcon
        // becomes headerIconURL, title becomes headerStr, and balance becomes toPayStr. The slot
        // line joins date and slot with a bar, so Mon and 9-11 give Mon | 9-11. When
        // hasPaymentStatus is false, all four status fields stay null.
        val deliveryItemInfo = HPOrderSuccessDeliveryItemWidgetConfig.DeliveryItemInfo(
            deliveryItems?.delivery?.deliveryByIcon,
            deliveryItems?.delivery?.title,
            "${deliveryItems?.delivery?.date} | ${deliveryItems?.delivery?.slot}",
            deliveryItems?.delivery?.productsImage ?: listOf(),
            deliveryItems?.delivery?.items,
            deliveryItems?.otp,
            deliveryItems?.orderId,
            if (hasPaymentStatus) deliveryItems?.paymentStatus?.text else null,
            if (hasPaymentStatus) Color.parseColor(deliveryItems?.paymentStatus?.textColor) else null,
            if (hasPaymentStatus) Color.parseColor(deliveryItems?.paymentStatus?.bgColor) else null,
            if (hasPaymentStatus) Color.parseColor(deliveryItems?.paymentStatus?.borderColor) else null,
            deliveryItems?.balance,
            deliveryItems?.disableClick
        )
        with(binding) {
            deliveryItemInfo.let {
                // The badge and logo use invisible rather than gone, so they keep their space.
                if (it.headerIconURL.isNullOrBlank().not()) {
                    badgeImage.visible()
                    Glide.with(context).load(it.headerIconURL).into(badgeImage)
                } else {
                    badgeImage.invisible()
                }
                amountText.text = it.headerStr
                subtitleText.text = it.deliverySlotStr
                if (!it.productImageList.isNullOrEmpty()) {
                    itemsView.visible()
                    // A fixed color string is passed along with the image URLs as an array.
                    itemsView.setImages("#EBEBEB", it.productImageList.toTypedArray())
                } else {
                    itemsView.gone()
                }
                if (it.itemCountStr.isNullOrBlank().not()) {
                    orderText.visible()
                    orderText.text = it.itemCountStr
                } else {
                    orderText.gone()
                }
                if (it.otpStr.isNullOrBlank().not()) {
                    iconText.visible()
                    iconText.text = it.otpStr
                } else {
                    iconText.gone()
                }
                // Only an explicit true hides the logo; null or false shows it.
                if (it.disableClick == true) {
                    logoImage.invisible()
                } else {
                    logoImage.visible()
                }
                dateText.text = it.orderIdStr
                // Non-blank text here means hasPaymentStatus was true. The three colors were then
                // parsed into non-null Ints, so the !! operators hold.
                if (!it.paymentStatusText.isNullOrBlank()) {
                    paymentStatus.visible()
                    this.paymentStatus.setStatusWithColor(
                        HPPaymentStatusView.PaymentStatus.CustomPaymentStatus(
                            it.paymentStatusText,
                            it.paymentStatusTextColor!!,
                            it.paymentStatusBgColor!!,
                            it.paymentStatusStrokeColor!!
                        )
                    )
                } else {
                    paymentStatus.gone()

                }
                if (it.toPayStr.isNullOrBlank().not()) {
                    titleText.visible()
                } else {
                    titleText.gone()
                }
                titleText.text = it.toPayStr
            }
            // The listener is rebuilt on every bind, so it always wraps the most recently bound
            // config.
            container.setOnClickListener(WidgetClickListener(widgetConfig, 28))
        }
    }

    /**
     * Returning null gives this widget no scroll state key.
     */
    override fun getScrollStateKey(): String? = null
}
