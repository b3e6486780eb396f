/*
 * Renders OfflineOrderData as rows of the offline_order_view layout inside a CommonViewRenderer
 * list. createViewHolder inflates the row and, when viewWidth is 2, sizes it with setItemWidth.
 * bindView fills the circle with an image or a Lottie animation depending on network and imageUrl,
 * sets the title and an order-id subtitle, and builds a text button whose icon, size and tracking
 * event depend on whether data is present. It then wires one WidgetClickDispatcher to both the row
 * and the button.
 */
package com.zomato.android.zcommons.aerobar.offline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.setItemWidth
import com.zomato.zimageloader.ZImageLoader

class OfflineOrderItemVR(val viewWidth: Int = 1) : CommonViewRenderer<OfflineOrderData, OfflineOrderViewHolder>(OfflineOrderData::class.java) {
    override fun createViewHolder(parent: ViewGroup): OfflineOrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.offline_order_view, parent, false)
        if (viewWidth == 2) {
            view.setItemWidth(1F, viewWidth)
        }
        return OfflineOrderViewHolder(view)
    }

    override fun bindView(item: OfflineOrderData, holder: OfflineOrderViewHolder?) {
        super.bindView(item, holder)
        holder?.run {
            val circle = this?.itemView?.findViewById<FrameLayout>(R.id.circle)
            val image = this?.itemView?.findViewById<ZRoundedImageView>(R.id.image)
            val animation = this?.itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)
            // Offline, the whole circle is hidden and neither the image nor the animation is
            // loaded.
            if (!NetworkUtils.isNetworkAvailable()) {
                circle?.visibility = View.GONE
            } else {
                // With an imageUrl, the image loads into the circle; with none, the holder's
                // Lottie animation plays from its animationUrl.
                item.imageUrl?.let {
                    circle?.visibility = View.VISIBLE
                    image?.visibility = View.VISIBLE
                    animation?.visibility = View.GONE
                    ZImageLoader.loadUrlSimple(image, it, null)
                } ?: run {
                    circle?.visibility = View.VISIBLE
                    animation?.visibility = View.VISIBLE
                    image?.visibility = View.GONE
                    animation?.apply { setAnimationFromUrl(animationUrl) }
                }
            }
            val button = this?.itemView?.findViewById<ZButton>(R.id.button)
            val title = this?.itemView?.findViewById<ZTextView>(R.id.title)
            val subtitle = this?.itemView?.findViewById<ZTextView>(R.id.subtitle)
            title?.text = item.title
            // The order id is substituted into the order_id string resource used as a format.
            subtitle?.text = String.format(ResourceUtils.getString(R.string.order_id), item.orderId)
            val buttonData = ButtonData().apply {
                type = "text"
                // A non-null data field selects the error style, with a larger icon, grey 700
                // colour and an error-page order impression; otherwise the support icon, support
                // text and a support impression are used. The impression is tracked while
                // ButtonData is built, so each bind sends one.
                item.data?.let {
                    prefixIcon = IconData(errorIcon)
                    prefixIcon?.size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_500)
                    color = ColorData("grey", "700")
                    AeroBarTrackingHelper.trackJumboEvent(
                        "order_impression_from_error_page",
                        item.orderId,
                        "",
                        ""
                    )
                } ?: kotlin.run {
                    prefixIcon = IconData(supportIcon)
                    this.text = ResourceUtils.getString(R.string.order_chat_support_toolbar_text)
                    prefixIcon?.size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_300)
                    AeroBarTrackingHelper.trackJumboEvent(
                        "support_impression_from_error_page",
                        item.orderId,
                        "",
                        ""
                    )
                }
            }
            button?.updateVisibility(buttonData, R.dimen.sushi_spacing_micro)
            // One dispatcher, built with this item and holder, serves both the row and the button,
            // so either tap reaches the same handler.
            val listener = WidgetClickDispatcher(
                8,
                item,
                this
            )
            this?.itemView?.setOnClickListener(listener)
            button?.setOnClickListener(listener)
        }
    }
}
