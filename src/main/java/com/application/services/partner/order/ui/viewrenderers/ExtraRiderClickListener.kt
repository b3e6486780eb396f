/*
 * Opens an extra-rider bottom sheet when a rider pre-assignment tile is clicked. The sheet is
 * built only when the holder's item is a RiderPreAssignment that has an order item and has
 * shouldShowExtraRiderSnippet set, and it is then passed to the renderer's order listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.RiderPreAssignment
import com.application.services.partner.order.ui.fragments.ExtraRiderBottomSheet
import com.application.services.partner.order.ui.viewholders.RiderPreAssignViewHolder
import kotlin.jvm.internal.Lambda

class ExtraRiderClickListener(
    private val holder: RiderPreAssignViewHolder,
    private val renderer: RiderPreAssignmentDelegate
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val data = holder.item

        (data as RiderPreAssignment?)?.run {
            orderItem?.let { orderItem ->
                val data2 = holder.item as RiderPreAssignment?
                if (data2 != null && data2.shouldShowExtraRiderSnippet) {
                    ExtraRiderBottomSheet.create(
                        orderItem,
                        "order_tile"
                    )?.let {
                        // Nothing is shown if create returns null or the renderer has no order
                        // listener.
                        renderer.orderListener?.showDialog(it)
                    }
                }
            }

        }
    }
}
