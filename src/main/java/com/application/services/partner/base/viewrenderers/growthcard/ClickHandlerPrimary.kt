/*
 * Forwards a click on a growth card to the host's list helper, passing the bound item and its
 * adapter position; both View arguments go unused, and nothing happens while listHelper is null.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ClickHandlerPrimary(
    val host: GrowthCardViewRenderer,
    val viewHolder: ViewBindingViewHolder<GrowthCardData>
) : Function2<View, View, Unit> {

    override fun invoke(
        view: View,
        clickedView: View
    ) {
        host.listHelper?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
    }
}
