/*
 * Two-view click callback that ignores both views and passes the holder's item and adapter
 * position to the container's interaction listener, when one exists.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ItemClickHandler3(
    private val container: LeftIconTitleSubtitleSnippet,
    private val viewHolder: ViewBindingViewHolder<LeftIconTitleSubtitleData>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        container.interaction?.onItemClicked(viewHolder.item, viewHolder.bindingAdapterPosition)
    }
}
