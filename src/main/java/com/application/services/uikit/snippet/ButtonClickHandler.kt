/*
 * Forwards a click on a horizontal buttons row to the owning delegate's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ButtonClickHandler(
    private val owner: HorizontalButtonsDelegate,
    private val holder: ViewBindingViewHolder<HorizontalButtonsData>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Only the first button is reported, or null if the list is empty or absent; the two View
        // arguments go unused.
        owner.clickListener?.onItemClicked(holder.item?.buttons?.getOrNull(0), holder.adapterPosition)
    }
}
