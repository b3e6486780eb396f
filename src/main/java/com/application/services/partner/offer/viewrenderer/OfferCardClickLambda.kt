/*
 * Click callback on two views: it sets actionType to 1 on the holder's current item, if there is
 * one. It then passes that item, possibly null, and the holder's adapter position to the
 * renderer's listener.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.View
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OfferCardClickLambda(
    val holder: ViewBindingViewHolder<OfferConstructData>,
    val handler: OfferConstructRenderer
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val item = holder.item
        item?.actionType = 1
        handler.listener?.onItemClicked(item, holder.adapterPosition)
    }
}
