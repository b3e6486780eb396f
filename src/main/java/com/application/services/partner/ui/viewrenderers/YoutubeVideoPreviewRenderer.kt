/*
 * Renders YouTube video previews, using a YoutubeVideoPreviewView built in code as each holder's
 * item view. A debounced click is set once, at creation, through a TagClickAction that holds this
 * renderer and the holder.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class YoutubeVideoPreviewRenderer(
    val interactionListener: ItemActionListener,
) : ItemViewBinder<YoutubeVideoPreviewData, ViewBindingViewHolder<YoutubeVideoPreviewData>>(itemType = YoutubeVideoPreviewData::class.java) {

    override fun bind(item: YoutubeVideoPreviewData, holder: ViewBindingViewHolder<YoutubeVideoPreviewData>) {
        // Binding is skipped without any error if the item view is not a YoutubeVideoPreviewView.
        with(holder) {
            (itemView as? YoutubeVideoPreviewView)?.bindPreview(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<YoutubeVideoPreviewData> {
        val context = parent.context
        return ViewBindingViewHolder<YoutubeVideoPreviewData>(YoutubeVideoPreviewView(context)).apply {
            // The click is attached only at creation, so the same action stays with the holder as
            // it is recycled across items.
            itemView.setDebouncedClick(TagClickAction(this@YoutubeVideoPreviewRenderer,this))
        }
    }
}
