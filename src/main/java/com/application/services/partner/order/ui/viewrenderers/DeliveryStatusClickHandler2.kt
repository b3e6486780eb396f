/*
 * Forwards a tap on a delivery status row to the renderer's goOnlineClickListener, passing the
 * row's currently bound item.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.DeliveryStatusRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DeliveryStatusClickHandler2(
    private val listener: DeliveryStatusViewRenderer,
    private val holder: ViewBindingViewHolder<DeliveryStatusRVData>,
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // If no item is bound, this returns without calling the listener.
        listener.goOnlineClickListener.invoke(holder.item ?: return)
    }
}
