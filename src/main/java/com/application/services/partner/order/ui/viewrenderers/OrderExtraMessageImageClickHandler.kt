/*
 * Reports a tap on an extra message's image to the renderer's listener, passing the message, its
 * binding adapter position and the code "53".
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderExtraMessageImageClickHandler(
    private val holder: ViewBindingViewHolder<OrderExtraMessage>,
    private val renderer: OrderExtraMessageVR
) : Function2<View, View, Unit> {
    override fun invoke(view: View, binding: View) {
        (holder.item?.instructionImages?.firstOrNull())
            ?.url?.let {
                // Only the first instruction image counts, and nothing is reported when it is
                // absent or its URL is null or blank.
                if (it.isNotBlank()) {
                    renderer.interactionListener?.onItemChanged(
                        holder.item,
                        holder.bindingAdapterPosition,
                        "53"
                    )
                }
            }
    }

}
