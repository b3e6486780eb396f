/*
 * Handles a tap on a customer-issue row by passing its bound item and adapter position to the
 * header renderer's listener, then sending an analytics event with the issue's id and type.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CustomerIssueDetailsClickListener(
    private val renderer: CustomerIssueHeaderRenderer,
    private val holder: ViewBindingViewHolder<CustomerIssueDetailsRVData>
) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        // With no listener set, forwarding is skipped but the analytics event is still sent.
        renderer.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
         //--------------- Analytics-----------
        AnalyticsEvent(
            "ci_order_history_view_details",
            arrayOf(
                "order_details_screen",
                AppPreferences2.getResId(),
                holder.item?.id,
                holder.item?.issueType
            )
        ).send()
    }

}
