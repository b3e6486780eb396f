/*
 * A two-view callback that reports the holder's current item and adapter position to the tooltip
 * renderer's universal listener, if one is set.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TooltipClickHandler(
    val tooltipVr: TextViewToolTipVR,
    val holder: ViewBindingViewHolder<TextWithToolTipModel>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        tooltipVr.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }

}
