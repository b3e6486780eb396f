/*
 * Forwards a click to the renderer's interaction listener, with the holder's current item and
 * adapter position, only when that item has search data.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TextSnippetClickListener(
    val holder: ViewBindingViewHolder<TextSnippetType1RvData>,
    val renderer: TextSnippetType1VR
) : (View, View) -> Unit {
    override fun invoke(div: View, v: View) {
        val item = holder.item
        if (item?.searchData != null) {
            renderer.interactionListener?.onItemClicked(item, holder.bindingAdapterPosition)
        }
    }
}
