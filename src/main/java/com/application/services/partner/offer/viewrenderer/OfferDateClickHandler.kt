/*
 * Reports a date-selector tap by setting the row's bound item's action type and passing it, with
 * the holder's adapter position, to the renderer's listener; a null item is still passed.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OfferDateClickHandler(
    val holder : ViewBindingViewHolder<OfferDateSelectionData>, val renderer: OfferDateSelectionRenderer) :
    Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        val item = holder.item

        // 1 marks a tap on the date selector
        item?.actionType = 1
        renderer.listener?.onItemClicked(item, holder.adapterPosition)
    }
}
