/*
 * Reports a tap on a two text row to the renderer's interaction listener, passing the bound item
 * and its adapter position. Both views are ignored.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ToolTipClickHandler(
    private val vr: TwoTextViewWithToolTipVR,
    private val viewHolder: ViewBindingViewHolder<TwoTextWithToolTipModel>
) : (View, View) -> Unit {

    override fun invoke(textView: View, toolTipView: View) {
        // The position is read when the tap happens, not when the row was bound.
        vr.universalInteractionListener?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
    }
}
