package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Click callback of a text snippet type 2 row: reports the item bound to the holder at click time
 * and its adapter position to the delegate's listener, if set.
 */
class ToolTipCoordinatesSetter(
    private val owner: TextSnippetType2Delegate,
    private val holder: ViewBindingViewHolder<ConfigurableSnippetItem>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        owner.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
