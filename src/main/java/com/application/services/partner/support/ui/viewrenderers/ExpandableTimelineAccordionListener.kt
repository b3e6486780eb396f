/*
 * Forwards a tap on a timeline tile to the renderer's interaction listener, passing the holder's
 * item and adapter position; does nothing when no listener is set.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ExpandableTimelineAccordionListener(
    private val owner: ExpandableTimelineTileRenderer,
    private val holder: ViewBindingViewHolder<ExpandableTimelineTileData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        owner.interactionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
