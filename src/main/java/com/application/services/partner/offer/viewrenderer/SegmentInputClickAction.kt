/*
 * Click action for the meal-time selector of a segment row. It marks the holder's current item
 * with actionType 1 and passes it with the current position to the renderer's selectionListener,
 * which handles the click from there.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.View
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SegmentInputClickAction(
    val holder: ViewBindingViewHolder<OfferSegmentInputData>,
    val renderer: OfferSegmentInputRenderer
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        val item = holder.item
        // action type reported for clicks on the meal time selector
        item?.actionType = 1
        renderer.selectionListener?.onItemClicked(item, holder.adapterPosition)
    }
}
