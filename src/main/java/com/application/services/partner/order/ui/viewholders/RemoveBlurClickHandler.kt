/*
 * Blur overlay click callback that reports the card's item and position to the binder's listener
 * with the "remove_blur" action.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class RemoveBlurClickHandler(
    private val owner: OrderViewHolderDefaults,
    private val viewHolder: ViewBindingViewHolder<OrderUIData>
) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(
        v1: View,
        v2: View
    ) {
        // Item and position are read at click time, so they reflect the holder's current binding
        // rather than the one it was created with.
        owner.clickListener.onItemChanged(
            viewHolder.item,
            viewHolder.bindingAdapterPosition,
            "remove_blur"
        )
    }
}
