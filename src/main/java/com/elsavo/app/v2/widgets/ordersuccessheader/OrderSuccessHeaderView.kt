/*
 * Shows the order-success header. bind casts and stores the config, then merges its OrderDetails
 * with the signed-in user's outlet from SignedInUserCache into a HeaderInfo. It writes those
 * strings into the DetailTextsBinding views. The share icon and text share one click listener
 * built with this view, and they stay visible only if their setup completes.
 */
package com.elsavo.app.v2.widgets.ordersuccessheader

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.DetailTextsBinding
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener
import com.elsavo.app.v2.utilities.gone
import com.elsavo.app.v2.utilities.invisible
import com.elsavo.app.v2.utilities.visible

class OrderSuccessHeaderView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), HPWidgetView {

    var config: HPOrderSuccessHeaderWidgetConfig? = null
    private val binding: DetailTextsBinding by lazy {
        DetailTextsBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    /**
     * One listener, created once, serves both share views.
     */
    private val clickListener = WidgetClickListener(this, 16)

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        widgetConfig as HPOrderSuccessHeaderWidgetConfig
        this.config = widgetConfig
        val orderDetails = widgetConfig.orderDetails
        val signedInUser = SignedInUserCache.getSignedInUserResponse()
        // The arguments are positional. The last two produce the lines Deliver to outletName,
        // zipcode and the two delivery totals joined by a bar, so 3 and 2 give 3 | 2.
        val headerInfo = HPOrderSuccessHeaderWidgetConfig.HeaderInfo(
            orderDetails?.title,
            orderDetails?.subtitle,
            orderDetails?.shareCta?.text,
            orderDetails?.shareCta?.textColor,
            orderDetails?.shareCta?.imageURL,
            "Deliver to ${signedInUser?.outlet?.outletName}, ${signedInUser?.outlet?.outletAddress?.zipcode}",
            "${orderDetails?.deliveryDetails?.totalItems} | ${orderDetails?.deliveryDetails?.totalDeliveries}"
        )
        with(binding) {
            with(headerInfo) {
                offerText.text = title
                oldPriceText.text = subtitle
                // Share action is hidden when its icon or color cannot be applied
                try {
                    // Both views are shown first, so an exception from any later step lands in the
                    // catch, which hides them. A null or malformed shareTextColor makes parseColor
                    // throw before the listeners are attached.
                    priceText.visible()
                    iconImage.visible()
                    Glide.with(context).load(shareIconURL).into(iconImage)
                    priceText.text = shareText
                    priceText.setTextColor(Color.parseColor(shareTextColor))
                    iconImage.setOnClickListener(clickListener)
                    priceText.setOnClickListener(clickListener)
                } catch (e: Exception) {
                    priceText.gone()
                    iconImage.gone()
                }
                subtitleText.text = deliveryAddressStr
                titleText.text = deliveryInfoStr
            }
        }
    }

    /**
     * This widget keeps no scroll state key.
     */
    override fun getScrollStateKey(): String? = null
}
