/*
 * Reads an order card aloud when it is tapped. It joins the cart's dishes into one phrase, adds
 * the customer's instruction only if that instruction was accepted, and hands the text to
 * NotificationSoundPlayer. The supplied callback shows a toast asking the user to turn up the
 * volume. A click analytics event is sent on every tap, even when no order is bound.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder as OrderItemViewHolder3
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast

class OrderCardTapHandler(
    private val viewHolder: OrderItemViewHolder3,
    private val tracker: OrderHeaderVR,
) : Function2<View, View, Unit> {

    override fun invoke(tappedView: View, sourceView: View) {
        val orderHeader = viewHolder.item
        if (orderHeader != null) {
            val dishes = orderHeader.orderItem.cart?.items?.dishes
            // Each dish goes through DishDescriptionFormatter, and the results are joined with the
            // default ", " separator, so two dishes give "<first>, <second>". A missing cart or
            // dish list yields null here.
            val formattedDescription = dishes?.joinToString(transform = DishDescriptionFormatter::invoke)
            val dishesDescription = ListUtils2.nullToEmpty(formattedDescription)

            val acceptedInstruction = orderHeader.orderItem.instruction?.takeIf {
                it.acceptedStatus == "ACCEPTED"
            }
            val instructionText = acceptedInstruction?.instructionText
            // An instruction with any other status, or one without text, adds nothing to the
            // spoken text.
            val instruction = if (instructionText != null) {
                AppContextHolder.mContext.resources.getString(R.string.customer_instruction_tts, instructionText)
            } else {
                ""
            }

            NotificationSoundPlayer.speak(dishesDescription + instruction, checkRingerVolume = true) {
                val message = AppContextHolder.mContext.resources.getString(R.string.please_turn_up_the_volume)
                tappedView.context.showLongToast(message)
            }
        }

        AnalyticsEvent(
            "click_action",
            arrayOf("order_card_tts_tap", viewHolder.item?.orderItem?.id, AppPreferences2.getResId())
        ).send()
    }
}
