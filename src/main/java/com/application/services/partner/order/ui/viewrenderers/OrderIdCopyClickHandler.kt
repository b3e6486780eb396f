/*
 * On click, copies the bound order's id to the clipboard, shows a long toast confirming the copy,
 * and tracks an "order_id_copy_tap" analytics event. The event carries the card name, the stored
 * res id and the order id.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder as OrderItemViewHolder3
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast
import com.application.services.partner.utils.copyToClipboard

class OrderIdCopyClickHandler(private val holder: OrderItemViewHolder3) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        val order = holder.item
        // A null item skips all three steps: no copy, no toast and no event.
        order?.run {
            p1.context?.let {
                ListUtils2.copyToClipboard(it, orderItem.id)
            }
            // The toast is shown through the clicked view's context, but its message is read from
            // the app-wide context.
            p1.context?.showLongToast(AppContextHolder.mContext.resources.getString(R.string.order_id_copied))
            AnalyticsEvent(
                "order_id_copy_tap",
                "order_info_card", AppPreferences2.getResId(),
                orderItem.id
            ).track()
        }
    }
}
