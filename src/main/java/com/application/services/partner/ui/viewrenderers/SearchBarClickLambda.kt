/*
 * Debounced click handler that reports the search bar holder's current item and adapter position
 * to the renderer's listener, if one is set.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SearchBarClickLambda(
    val renderer: SearchBarRenderer,
    val holder: ViewBindingViewHolder<SearchBarData>
) : (@JvmSuppressWildcards View, @JvmSuppressWildcards View) -> Unit {
    override fun invoke(debouncingView: View, v: View) {
        renderer.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
