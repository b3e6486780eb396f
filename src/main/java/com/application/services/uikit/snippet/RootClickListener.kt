package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

/**
 * Forwards a root click with the whole bound item and its current binding position.
 */
class RootClickListener(
    private val viewRef: ImageTextSnippetType34VR,
    private val holder: ViewBindingViewHolder<ImageTextSnippetType34Data>,
) : Lambda(2), Function2<View, View, Unit> {
    /**
     * Listener is looked up per click, so setting it after binding still takes effect.
     */
    override fun invoke(p1: View, p2: View) {
        viewRef.listener?.onItemClicked(
            holder.item,
            holder.bindingAdapterPosition
        )
    }
}
