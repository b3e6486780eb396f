/*
 * Debounced click handler for a tag-text row's right text. When the renderer has a listener, it
 * sends the current item's rightText, or null if no item is bound, plus the holder's adapter
 * position.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TagTextDebouncedClick(
    private val renderer: TagTextVR,
    private val holder: ViewBindingViewHolder<TagTextModel>
) : (@JvmSuppressWildcards View, @JvmSuppressWildcards View) -> Unit {
    override fun invoke(debouncingView: View, v: View) {
        val interaction = renderer.rightTextInteractionListener
        if (interaction != null) {
            val item = holder.item
            interaction.onItemClicked(item?.rightText, holder.adapterPosition)
        }
    }
}
