/*
 * Forwards a click on a growth card to the host's list helper with the bound item and adapter
 * position, making the same call as ClickHandlerPrimary; it does nothing while listHelper is null.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ClickHandlerSecondary(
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
