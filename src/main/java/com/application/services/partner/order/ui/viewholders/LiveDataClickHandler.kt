/*
 * Click callback that starts watching live order updates for the holder's current order and shows
 * a progress view while the update is loading.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.services.partner.order.databinding.OosScheduledOrderViewBinding
import kotlin.jvm.internal.Lambda

class LiveDataClickHandler(
    private val viewHolder: OosScheduledOrderViewHolder,
    private val binding: OosScheduledOrderViewBinding
) : Lambda<Unit>(2), (android.view.View, android.view.View) -> Unit {

    override fun invoke(v1: View, v2: View) {

        // Each guard returns quietly. No item, a blank order id, no lifecycle owner on the view
        // tree, or no renderer LiveData all end the click with nothing observed.
        val item = viewHolder.item ?: return

        val orderId = item.orderId?.takeIf { it.isNotBlank() }
            ?: return

        val lifecycleOwner =
            viewHolder.binding?.root?.let {
                it.findViewTreeLifecycleOwner()
            } ?: return

        val liveData =
            viewHolder.renderer?.getOrderUpdates(
                viewHolder.adapterPosition,
                orderId
            ) ?: return
        // Every click adds another observer tied to the view tree's lifecycle owner, so LiveData
        // drops it when that owner is destroyed.
        liveData.observe(
            lifecycleOwner,
            OosScheduledOrderViewHolder.FunctionObserver(
                ProgressVisibilityObserver(binding)
            )
        )
    }
}
