/*
 * Forwards a click on an order item instructions row to the delegate's interaction listener,
 * passing the holder's current item and its binding adapter position. Nothing happens when no
 * listener is set.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemInstructionsRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class OrderItemInstructionsClickListener(
    private val renderer: OrderItemInstructionsDelegate,
    private val holder: ViewBindingViewHolder<OrderItemInstructionsRvData>
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        renderer.interactionListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
