package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CloseClickAction(
    private val renderer: AerobarItemRenderer,
    private val holder: ViewBindingViewHolder<AeroBarRvData>
): Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Only the bound item is passed to the listener (as a dismissal), not its position.
        val item = holder.item
        holder.adapterPosition
        renderer.callClickListener.setInteractionListener(item ?: return)
    }
}
