/*
 * Forwards a two-view click to the renderer's interactionListener with the holder's whole bound
 * item and its adapter position; nothing happens when that listener is null.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalTextButtonClickListener (
    private val viewRenderer: HorizontalTextButtonSnippetType1VR,
    private val holder: ViewBindingViewHolder<HorizontalTextButtonSnippetType1Data>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        viewRenderer.interactionListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
