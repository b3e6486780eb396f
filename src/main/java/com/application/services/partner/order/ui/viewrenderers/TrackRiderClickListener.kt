/*
 * Turns a click on a past-order rider row into an item change on the renderer's listener, passing
 * the holder's current item, its binding adapter position and the string track_rider_location.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.PastOrderRiderRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class TrackRiderClickListener(
    private val interactions: PastOrderRiderViewRenderer,
    private val holder: ViewBindingViewHolder<PastOrderRiderRvData>
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        interactions.listener.onItemChanged(
            holder.item,
            holder.bindingAdapterPosition,
            "track_rider_location"
        )
    }
}
