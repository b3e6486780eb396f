package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The tap on tab [index] of a tab strip row: that tab becomes the selected one and the row is
 * handed to the renderer's listener.
 */
class SwitchTabClickLambda(
    private val renderer: SwitchTabVR,
    private val holder: ViewBindingViewHolder<BindingContext>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val data = holder.item ?: return
        data.tabItems?.forEachIndexed { position, tab -> tab?.isSelected = position == index }
        renderer.renderListener?.bind(data)
    }
}
