/*
 * Handles a promo card click: only when the bound item's expanded flag is true, it flips
 * defaultSelected, rebinds the carousel and reports the item and adapter position to the parent's
 * action listener.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View

class PromoCardClickListener(
    val cardHolder: PromoCardViewHolder,
    val parentHolder: NestedListVR
) : Function2<View, View, Unit> {
    override fun invoke(view1: View, view2: View) {
        val data = cardHolder.item
        if(data?.expanded == true) {
            data.defaultSelected = !data.defaultSelected
            cardHolder.bindCarousel(data)
            parentHolder.actionListener?.onItemClicked(data, cardHolder.adapterPosition)
        }
    }
}
