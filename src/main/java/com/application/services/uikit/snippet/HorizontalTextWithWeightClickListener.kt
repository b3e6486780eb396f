/*
 * Forwards a click on a weighted horizontal text row to the delegate's listener with the holder's
 * current item and adapter position. Both view arguments are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalTextWithWeightClickListener(
    private val adapter: HorizontalTextWithWeightDelegate,
    private val holder: ViewBindingViewHolder<HorizontalTextWithWeightData>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        adapter.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
