/*
 * Reports a click on a configurable snippet row to the delegate's listener, passing the holder's
 * item and its position within the binding adapter.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ItemClickHandler(
    private val owner: TextSnippetType2Delegate,
    private val holder: ViewBindingViewHolder<ConfigurableSnippetItem>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        owner.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
