/*
 * Handles a click on an ads campaign item view by passing the holder's current item to the
 * renderer's interaction listener as an item click.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.partner.ads.curator.AdsCampaignItemRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 2 and Function2 lets this class be passed as a Kotlin (View, View)
 * -> Unit function.
 */
class DebouncedAdsClick(
    val holder: ViewBindingViewHolder<AdsCampaignItemRvData>,
    val callbacks: AdsCampaignRenderer
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Nothing happens while the holder has no item, and both view arguments are ignored.
        holder.item?.let { listItem ->
            holder.adapterPosition
            callbacks.interactionListener.onItemClick(listItem)
        }
    }
}
