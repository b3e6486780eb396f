/*
 * Click callback for an ad campaign row that forwards the holder's current item to the renderer's
 * interaction listener. Both view arguments are ignored.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class AdClickHandler(val holder: ViewBindingViewHolder<AdsCampaignItemRvData>, val renderer: AdsCampaignRenderer) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // The item is read when the click happens, so nothing is reported while the holder has no
        // bound item.
        holder.item?.let { item ->
            val listener = renderer.interactionListener
            // The position is read but not passed on
            holder.adapterPosition
            listener.onItemClick(item)
        }
    }
}
