/*
 * Reports a click on a segmented bar to the binder's clickListener, passing the holder's item and
 * its position at click time. Nothing happens when no listener is set.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SegmentedBarClickListener(
    private val vr: SegmentedBarVR,
    private val holder: ViewBindingViewHolder<SegmentedBarData>
) : Function2<View,View, Unit> {

    override fun invoke(p1: View, p2: View) {
        vr.clickListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
