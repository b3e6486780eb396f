package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Debounced click handler that forwards the bound item and its position to the renderer's listener.
 */
class OverlayClickHandler(
    private val vr: ImageSnippetWithOverlayRightTextVR,
    private val holder: ViewBindingViewHolder<ImageSnippetWithOverlayRightTextData>
) : Function2<View, View, Unit> {
    /**
     * Both view arguments are ignored; the holder supplies the item and position at click time.
     */
    override fun invoke(
        p1: View,
        p2: View
    ) {
        // The position is read on each click so it follows moves; with no listener set the click
        // does nothing.
        vr.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }

}
