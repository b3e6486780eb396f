/*
 * Supplies view holders for ImageTextSnippetDataType36 items. Each one wraps a new
 * ImageTextType36View that reports through the given interaction and is sized by the type-36
 * items-per-screen resource.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextType36View

class ImageTextType36ViewRenderer(
    private val interaction: ImageTextType36View.ImageTextType36Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType36>(ImageTextSnippetDataType36::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType36> {
        val view = ImageTextType36View(parent.context, interaction = interaction)
        // viewWidth comes from the ViewWidthRenderer base, and the dimension resource decides how
        // many items share that width on one screen.
        ViewUtils.setWidthForItemsPerScreen(view, R.dimen.items_per_screen_image_text_type_36, viewWidth)
        return DataViewHolder(view, view)
    }
}
