/*
 * Click callback that flips the FAQ item's expanded flag and then reports the item and its adapter
 * position to the renderer's interaction listener.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.partner.ads.curator.AdsFaqItemRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class FaqToggleClickListener(
    private val curatorItem: AdsFaqItemRvData,
    private val renderer: AdsFAQItemVR,
    private val holder: ViewBindingViewHolder<AdsFaqItemRvData>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // A null flag stays null because ?.not() skips it, while true becomes false and false
        // becomes true.
        curatorItem.isExpanded = curatorItem.isExpanded?.not()
        renderer.interactionListener?.onItemClicked(curatorItem, holder.adapterPosition)
    }
}
