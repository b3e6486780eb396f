/*
 * Forwards a restaurant card tap to the renderer's listener with the bound item and its current
 * adapter position. Both views passed to invoke are ignored, and the listener is called without a
 * null check.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RestaurantCardClickListener(
    private val viewRenderer: RestaurantCardVR,
    private val dataHolder: ViewBindingViewHolder<RestaurantCardRVData>
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        viewRenderer.listener.onItemClicked(
            dataHolder.item,
            dataHolder.bindingAdapterPosition
        )
    }
}
