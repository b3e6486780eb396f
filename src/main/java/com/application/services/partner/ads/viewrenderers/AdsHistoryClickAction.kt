/*
 * Click callback that reports the holder's current item and adapter position to the owner's
 * listHelper; when listHelper is null the click is dropped.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class AdsHistoryClickAction(
    val owner: AdsCardSelectionVR,
    val holder: ViewBindingViewHolder<AdsCardSelectorData>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        owner.listHelper?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
