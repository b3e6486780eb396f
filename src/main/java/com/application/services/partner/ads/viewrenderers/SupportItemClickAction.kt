/*
 * A two-view click action that ignores its views and passes the holder's current item and adapter
 * position to the support renderer's interaction listener, if one is set.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SupportItemClickAction(
    val supportItemVR: AdsSupportItemVR,
    val holder: ViewBindingViewHolder<AdsSupportRowData>
) : (android.view.View, android.view.View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        supportItemVR.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
