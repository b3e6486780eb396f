/*
 * Click callback that reports the holder's current item, which may be null, and its adapter
 * position to the delegate's item action listener.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class InteractionClickListener(
    private val listener: AdsCampaignStatusDelegate,
    private val holder: ViewBindingViewHolder<AdCampaignCreationStatusRVData>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The adapter position is RecyclerView.NO_POSITION (-1) when the holder is not attached to
        // a position.
        listener.itemActionListener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
