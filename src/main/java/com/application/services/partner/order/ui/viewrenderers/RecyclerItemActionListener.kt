/*
 * Routes clicks and value changes from an order card's rows to the card renderer's order-button
 * actions, click-action handling or bill-details fallback, and logs analytics for many of them.
 * onItemClicked picks a branch by the row's type, and for title rows by the numeric id;
 * onItemChanged picks one by currentText, used as an event code. Both read the order from the
 * holder and return early when it is null, except onItemChanged's final fallback, which runs
 * without it. Cases that match nothing end in handleBillDetailsClick.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.support.v4.media.DrmProviderAndMiscHelpers
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.partner.data.model.order.PastOrderRiderRvData
import com.application.services.partner.order.ui.fragments.customerdelight.DelightContainerFragment
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder4
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.snippet.LargeStepperData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

// Handles clicks and value changes on the rows of an order item card
class RecyclerItemActionListener(
    val holder: OrderItemViewHolder4,
    val eb: OrderItemCardVR
) : ItemActionListener {

    override fun onItemClicked(item: ListItem?, position: Int) {
        val eb = eb
        val holder = holder
        val order = holder.item ?: return // Primary null check for the Order object

        when (item) {
            is SimpleStringModel -> {
                // extraData 3 triggers button action 38; the analytics event is sent even when
                // orderCardInteraction is null, and its cancellation text may be null.
                if (item.extraData == 3) {
                    eb.orderCardInteraction?.let { it.onOrderButtonAction(38, holder.adapterPosition, order, null) }
                    AnalyticsEvent("compensation_policy_tap",
                        arrayOf("order_screen", AppPreferences2.getResId(), order.id, order.status, order.rejectionDetails?.cancellationText)
                    ).track()
                } else {
                    eb.handleBillDetailsClick(holder, item)
                }
            }

            is TitleData -> {
                when (item.id?.toIntOrNull()) { // the overflow menu's rows carry their action code as their id
                    // An id that is not a number gives null from toIntOrNull and reaches the else
                    // branch: "45" runs action 45, while "abc" or null opens bill details.
                    2 -> {
                        eb.orderCardInteraction?.let { it.onOrderButtonAction(2, holder.adapterPosition, order, null) }
                        // The reject action logs its own event instead of going through
                        // trackOrderAction like the other codes.
                        AnalyticsEvent("reject_order_tap", arrayOf("order_flow_sidemenu", AppPreferences2.getResId(), order.id)).track()
                    }

                    45 -> {
                        eb.orderCardInteraction?.let { it.onOrderButtonAction(45, holder.adapterPosition, order, null) }
                        OrderItemCardVR.trackOrderAction(45, order.status , order.id)

                    }

                    8 -> {
                        eb.orderCardInteraction?.let { it.onOrderButtonAction(8, holder.adapterPosition, order, null) }
                        OrderItemCardVR.trackOrderAction(8, order.status, order.id)
                    }

                    14 -> {
                        eb.orderCardInteraction?.let { it.onOrderButtonAction(14, holder.adapterPosition, order, null) }
                        OrderItemCardVR.trackOrderAction(14, order.status, order.id)
                    }

                    51 -> {
                        eb.orderCardInteraction?.let { it.onOrderButtonAction(51, holder.adapterPosition, order, null) }
                        OrderItemCardVR.trackOrderAction(51, order.status, order.id)
                    }
                    31 -> {
                        eb.orderCardInteraction?.let { it.onOrderButtonAction(31, holder.adapterPosition, order, null) }
                        OrderItemCardVR.trackOrderAction(31, order.status, order.id)
                    }
                    37 -> {
                        eb.orderCardInteraction?.let { it.onOrderButtonAction(37, holder.adapterPosition, order, null) }
                        OrderItemCardVR.trackOrderAction(37, order.status, order.id)
                    }

                    47 -> {
                        eb.orderCardInteraction?.let { it.onOrderButtonAction(47, holder.adapterPosition, order, null) }
                        OrderItemCardVR.trackOrderAction(47, order.status, order.id)
                    }

                    else -> eb.handleBillDetailsClick(holder, item)
                }
            }
            is PastOrderRiderRvData -> {
                // Rider rows always map to button action 9, whatever their contents.
                eb.orderCardInteraction?.let { it.onOrderButtonAction(9, holder.adapterPosition, order, null) }
                OrderItemCardVR.trackOrderAction(9, order.status, order.id)
            }
            is ImageTextSnippetType33Data -> {
                // The "add_gift" label opens the delight fragment directly instead of going
                // through handleClickAction.
                if (item.clickAction?.getLabel() == "add_gift") {
                    eb.orderCardInteraction?.openFragment(DelightContainerFragment.Companion.newInstance(order.id,"order_screen"))
                    AnalyticsEvent("click_action", arrayOf("add_gift", AppPreferences2.getResId(), order.id, "order_info_card")).track()
                } else {
                    // isDestinationFound is null when clickAction or orderCardInteraction is null,
                    // and only an explicit false falls back, so a row with no click action does
                    // nothing here.
                    val isDestinationFound = item.clickAction?.let { eb.orderCardInteraction?.handleClickAction(it) }
                    if (isDestinationFound == false) eb.handleBillDetailsClick(holder, item)
                }
            }
            is ClickActionProvider -> {
                // Because when takes the first match, rows caught by earlier branches never reach
                // this one; without a click action the row falls back to bill details.
                if (item.clickAction == null) {
                    eb.handleBillDetailsClick(holder, item)
                } else {
                    eb.clickActionHandler.handleClick(item.clickAction)
                }
            }
            else -> {
                // Fallback for any other types
                eb.handleBillDetailsClick(holder, item)
            }
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, currentText: String?) {
        val eb = eb
        val holder = holder

        // currentText carries an event code rather than typed text, e.g. "53" submits an image as
        // feedback and "52" shows it.
        when (currentText) {
            "53"  -> {
                val order = holder.item ?: return
                // Prefers the item's cake image instruction; if the item is not
                // OrderItemWithInstAndPrice or that field is null, the item itself is used when it
                // is an OrderExtraMessage.
                val orderExtraMessage = (item as? OrderItemWithInstAndPrice)?.cakeItemImageInstruction
                    ?: item as? OrderExtraMessage
                val instructionImages = orderExtraMessage?.instructionImages
                // instructionImages must be non-empty when present, since first() throws on an
                // empty list.
                val imageData = if (orderExtraMessage != null && instructionImages != null) {
                    // First instruction image
                    instructionImages.first()
                } else {
                    null
                }
                val imageUrl = imageData?.url
                // A null or blank URL becomes "", which the check below skips, so no feedback is
                // submitted without an image URL.
                val feedbackText = if (imageUrl.isNullOrBlank()) "" else imageUrl


                if (feedbackText != null && feedbackText.isNotEmpty()) {
                    eb.orderCardInteraction?.onFeedbackSubmitted(order, feedbackText)
                }
            }
            "52" -> {
                val order = holder.item ?: return
                val orderExtraMessage = (item as? OrderItemWithInstAndPrice)?.cakeItemImageInstruction
                    ?: item as? OrderExtraMessage
                val instructionImages = orderExtraMessage?.instructionImages
                val imageData = if (orderExtraMessage != null && instructionImages != null) {
                    // First instruction image
                    instructionImages.first()
                } else {
                    null
                }
                // Unlike "53", this passes the URL even when it is null or blank and leaves
                // handling to showInstructionImage.
                eb.orderCardInteraction?.showInstructionImage(order, imageData?.url)
            }
            "increment", "decrement" -> {
                val order = holder.item ?: return
                // The quantity changes only for stepper rows, but the analytics event below is
                // logged for any item type.
                if (item is LargeStepperData) {
                    holder.updateQuantity(item, position, currentText, holder.item?.handoverDetails)
                }
                // "increment" logs "kpt_add_tap"; "decrement" logs "kpt_minus_tap".
                AnalyticsEvent(currentText.run { if (equals("increment")) "kpt_add_tap" else "kpt_minus_tap" }, arrayOf("new_order_flow", AppPreferences2.getResId(), order.id)).track()
            }
            "call_customer" -> {
                val order = holder.item ?: return
                // Uses no position (-1) and a source of "order_screen", unlike the click path
                // which passes the adapter position.
                eb.orderCardInteraction?.let { it.onOrderButtonAction(8, -1, order, "order_screen") }
                OrderItemCardVR.trackOrderAction(8, order.status, order.id)
            }
            "46" -> {
                val order = holder.item ?: return

                // With the preference off or missing (default false), every item goes to bill
                // details.
                if (AppPreferences2.getBoolean("is_item_details_enabled", false)) {
                    val itemWithPrice = item as? OrderItemWithInstAndPrice
                    // With the preference on, items that are not OrderItemWithInstAndPrice are
                    // ignored and nothing happens.
                    if (itemWithPrice != null) {
                        // Either render flag is enough: with itemDetailsEnabled true and
                        // catalogueId "abc", the sheet opens for "abc"; a null or blank id falls
                        // back to bill details.
                        val isActionItem = order.renderFlags.catalogueDetailsEnabled || order.renderFlags.itemDetailsEnabled
                        val catalogueId = itemWithPrice.catalogueId

                        if (isActionItem && !catalogueId.isNullOrBlank()) {
                            eb.orderCardInteraction?.showOrderSheet(
                                catalogueId,
                                if (order.isIntercityOrder) "INTERCITY_ROLE" else null
                            )
                        } else {
                            eb.handleBillDetailsClick(holder, item)
                        }
                    }
                } else {
                    eb.handleBillDetailsClick(holder, item)
                }
            }
            else -> eb.handleBillDetailsClick(holder, item)

        }
    }
}
