/*
 * Reports a click to the delegate's click listener with the bound item's second button and the
 * holder's adapter position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class ButtonClickListener(
    private val owner: HorizontalButtonsDelegate,
    private val holder: ViewBindingViewHolder<HorizontalButtonsData>
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // getOrNull(1) sends null when there is no item, no button list or no second button.
        owner.clickListener?.onItemClicked(holder.item?.buttons?.getOrNull(1), holder.adapterPosition)
    }
}
