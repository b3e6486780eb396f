/*
 * Forwards a click on a delivery status row to the renderer's go-offline listener, passing the
 * item currently bound to the holder.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.DeliveryStatusRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DeliveryStatusClickHandler(
    val owner: DeliveryStatusViewRenderer,
    val holder: ViewBindingViewHolder<DeliveryStatusRVData>
) : Function2<View, View, Unit> {

    override fun invoke(view: View, clickedView: View) {
        // Returns without calling the listener when the holder has no item bound.
        owner.goOfflineClickListener.invoke(holder.item ?: return)
    }

}
