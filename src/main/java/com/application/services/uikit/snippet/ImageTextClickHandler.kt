/*
 * Sends a click on an image-text row to the renderer's listener, along with the row's position
 * within its binding adapter.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ImageTextClickHandler(
    private val viewRenderer: ImageTextSnippetType34VR,
    private val holder: ViewBindingViewHolder<ImageTextSnippetType34Data>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val item = holder.item
        // Without a click action on the title the whole item is reported instead
        if (item?.titleData?.clickAction == null) {
            viewRenderer.listener?.onItemClicked(item, holder.bindingAdapterPosition)
        } else {
            // Here the listener receives the title data rather than the row item, so it must
            // handle both types.
            viewRenderer.listener?.onItemClicked(item?.titleData, holder.bindingAdapterPosition)
        }
    }
}
