/*
 * Builds RecyclerView view holders for ImageTextSnippetDataType33 items. Each holder wraps a new
 * ImageTextType33Snippet that reports to the given listener, and the snippet's width is set so
 * that a fixed number of items fit across the available width.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Snippet

class ImageTextType33ViewRenderer(
    private val interaction: ImageTextSnippetType33Listener,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType33>(ImageTextSnippetDataType33::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType33> {
        val view = ImageTextType33Snippet(parent.context, interaction = interaction)
        // The count comes from the type-33 items-per-screen dimension resource, and viewWidth
        // comes from the ViewWidthRenderer base. Together they fix each card's width in horizontal
        // lists.
        ViewUtils.setWidthForItemsPerScreen(
            view,
            R.dimen.items_per_screen_image_text_type_33,
            viewWidth
        )
        return DataViewHolder(view, view)
    }
}
