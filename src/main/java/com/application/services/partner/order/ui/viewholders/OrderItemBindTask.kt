package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.ui.viewmodels.OrderItemViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The order card's bind, launched in the holder's scope: binds [order] into the holder's card
 * (OrderItemBindCoroutine: its rows, overlay, buttons and footer). [itemView] is the card the
 * holder shows; [continuation] is the launch's completion slot and is not used.
 */
class OrderItemBindTask(
    private val viewModel: OrderItemViewModel,
    private val itemView: View,
    private val holder: OrderItemViewHolder4,
    private val order: OrderItem,
    private val continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OrderItemBindCoroutine(viewModel, itemView, holder, order).bindData()
    }
}
