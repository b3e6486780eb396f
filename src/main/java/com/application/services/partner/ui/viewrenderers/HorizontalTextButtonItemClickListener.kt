/*
 * Forwards a two-view click to the renderer's interactionListener with only the bound item's
 * actionData, null when no item is set, plus its adapter position; both views are ignored.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalTextButtonItemClickListener (
    private val viewRenderer: HorizontalTextButtonSnippetType1VR,
    private val holder: ViewBindingViewHolder<HorizontalTextButtonSnippetType1Data>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        viewRenderer.interactionListener?.onItemClicked(holder.item?.actionData, holder.bindingAdapterPosition)
    }
}
