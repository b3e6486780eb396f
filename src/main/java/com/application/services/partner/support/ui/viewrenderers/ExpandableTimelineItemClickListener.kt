/*
 * Reports a click on a timeline tile to the owning renderer's listener, if one is set, with the
 * item and adapter position read from the holder at click time.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ExpandableTimelineItemClickListener(
    private val owner: ExpandableTimelineTileRenderer,
    private val holder: ViewBindingViewHolder<ExpandableTimelineTileData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        owner.interactionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
