/*
 * Debounced click handler for a tag-text row's right button. It sends the current item's
 * rightButton, or null when no item is bound, with the binding adapter position to the renderer's
 * listener, if set.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TagTextClickLambda(
    val renderer: TagTextVR,
    val holder: ViewBindingViewHolder<TagTextModel>
) : (@JvmSuppressWildcards View, @JvmSuppressWildcards View) -> Unit {
    override fun invoke(debouncingView: View, v: View) {
        renderer.rightTextInteractionListener?.onItemClicked(
            holder.item?.rightButton,
            holder.bindingAdapterPosition
        )
    }
}
