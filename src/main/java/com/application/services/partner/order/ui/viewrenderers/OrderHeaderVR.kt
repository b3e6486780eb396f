/*
 * Renders the header row of an order card: the order id with a copy icon, status, secondary and
 * customer tags, delivery label, order count or rejection text, time messages and a speak-order
 * icon. bind first calls the holder's own bind and clears its messages list. It then refills that
 * list for orders that are not past orders, before calling updateIssueTimerData and, for those
 * same orders, bindHeader. createViewHolder builds the binding from the inflated layout and
 * attaches click handlers to the holder's views, most of them also given this renderer.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderHeader
import com.application.services.partner.order.databinding.OrderHeaderBinding
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder as OrderItemViewHolder3
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.valueIfTrue
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.utils.ViewUtils2

class OrderHeaderVR(
    val interactionListener: ItemActionListener,
) : ItemViewBinder<OrderHeader, OrderItemViewHolder3>(OrderHeader::class.java) {

    override fun bind(item: OrderHeader, holder: OrderItemViewHolder3) {
        with(holder) {
            bind(item)
            val orderData3 = item.orderItem.orderDisplayData

            // Cleared before the binding cast, so a recycled holder drops the previous item's
            // messages even if the cast below fails and bind returns early.
            messages.clear()
            val headerBinding = binding as? OrderHeaderBinding ?: return
            with(headerBinding) {
                // Order id with a trailing copy icon
                tvOrderId.apply {
                    // The copy icon is an icon-font glyph drawn as a drawable, tinted with the
                    // tertiary text colour and sized from a dimension resource.
                    val copyDrawable = IconDrawable.IconDrawableBuilder(context).apply {
                        setText(AppContextHolder.mContext.resources.getString(R.string.icon_font_copy))
                        setColor(AppContextHolder.getColor(R.color.textColorTertiary))
                        setTextSize(AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300))
                    }.drawable
                    text = ColorUtils.appendIcon(orderData3.orderIdText, copyDrawable, 2)
                }

                // Hidden for NEW orders and for past orders; for example, a past order of any
                // status hides the tag.
                statusTag.isVisible = item.orderItem.status != "NEW" && !item.orderItem.isPastOrder
                statusTag.setText(orderData3.statusLabel)
                // The same count value sets both the tag colour and the border colour.
                statusTag.setTagColor(orderData3.count)
                statusTag.setBorderColor(orderData3.count)

                ViewUtils2.setTextAndVisibility(headerTag, item.secondaryTagText)
                // The tag colour is changed only when secondaryTagColor is non-null.
                item.secondaryTagColor?.let {
                    headerTag.setTagColor(it)
                }

                customerTag.visibility = if (orderData3.isPremiumCreator) View.VISIBLE else View.GONE
                // Falls back to the premium customer string when the creator or its segmentation
                // text is null.
                customerTag.text = item.orderItem.creator?.customerSegmentationDisplay
                    ?: AppContextHolder.mContext.resources.getString(R.string.tag_customer_premium)

                ivOverflow.visibility = if (item.shouldShowOverflowMenu) View.VISIBLE else View.GONE

                ViewUtils2.setTextAndVisibility(tvDelivery, orderData3.deliveryLabel)

                // The rejection tag message is used only if it is non-blank and passes the
                // isCancelled check. Any null result falls back to the creator's order count text,
                // then to an empty string; for example, a cancelled order with a blank tag message
                // shows orderCountDisplay.
                tvOrderCount.text =
                    orderData3.isCancelled.valueIfTrue(
                        item.orderItem.rejectionDetails?.tagMessage?.takeIf { it.isNotBlank() }
                    ) ?: item.orderItem.creator?.orderCountDisplay ?: ""

                // For active orders, timeText is added first. When placedAtMillis is set, the
                // formatted time is then added through the order_time_header format string, or
                // timeText is added a second time if the formatted time is blank. With
                // placedAtMillis null, only one message is added.
                if (!item.orderItem.isPastOrder) {
                    messages.add(item.orderItem.orderItemViewModel.timeText)
                    item.orderItem.orderItemViewModel.placedAtMillis?.also {
                        CalendarUtils.formatTime(it)
                            .takeIf { text -> text.isNotBlank() }?.also { time ->
                                messages.add(
                                    String.format(
                                        AppContextHolder.mContext.resources.getString(R.string.order_time_header),
                                        time
                                    )
                                )
                            } ?: messages.add(item.orderItem.orderItemViewModel.timeText)
                    }
                }

                // Runs for every order, past or not, while bindHeader below runs only for active
                // orders.
                updateIssueTimerData(item)
                if (!item.orderItem.isPastOrder) {
                    bindHeader(item)
                }
                // Visibility is read from remote config on every bind, so a config change shows up
                // on the next rebind.
                icSpeakOrder.isVisible = RemoteConfigHelper.isOrderTtsEnabled()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): OrderItemViewHolder3 {
        // Inflates order_header by resource id and wraps it with OrderHeaderBinding.bind;
        // attachToParent is false because the list attaches the view.
        val binding  = OrderHeaderBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(com.application.services.partner.zmfeatureorder.R.layout.order_header, parent, false)
        )
        return OrderItemViewHolder3(binding).also {
            // The overflow icon and the root use plain click listeners, while the status tag,
            // order id and speak icon use debounced clicks.
            binding.ivOverflow.setOnClickListener(OrderOverflowClickListener(it, this@OrderHeaderVR, binding, 1))
            binding.statusTag.setDebouncedClick(IssueHeaderClickHandler(it, this@OrderHeaderVR))
            // The order id copy handler is the only one built without a reference to this
            // renderer.
            binding.tvOrderId.setDebouncedClick(OrderIdCopyClickHandler(it))
            binding.icSpeakOrder.setDebouncedClick(SpeakOrderClickHandler(it, this@OrderHeaderVR))
            binding.root.setOnClickListener(OrderActionClickListener(1, it, this@OrderHeaderVR))
        }
    }
}
