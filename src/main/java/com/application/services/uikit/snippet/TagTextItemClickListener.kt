/*
 * Forwards a tag text item click to the renderer's optional interaction listener with the holder's
 * item and its position within the binding adapter.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TagTextItemClickListener(
    private val tagTextVR: TagTextSnippetType1VR,
    private val holder: ViewBindingViewHolder<TagTextItemData>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        tagTextVR.interactionListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
