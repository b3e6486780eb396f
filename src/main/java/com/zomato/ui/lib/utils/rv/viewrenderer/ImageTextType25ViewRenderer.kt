/*
 * Creates holders for ImageTextSnippetDataType25 items, building each snippet view with the
 * renderer's interaction and then fixing its width through ViewUtils2 from a dimension resource
 * and the base renderer's viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetType25View
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetType25View.ImageTextType25Interaction

/**
 * itemsPerScreen defaults to 1 and is passed to the ViewWidthRenderer base along with the data
 * class.
 */
class ImageTextType25ViewRenderer(
    private val interaction: ImageTextType25Interaction,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType25>(
    ImageTextSnippetDataType25::class.java,
    itemsPerScreen
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType25> {
        val context = parent.context
        val imageTextSnippet = ImageTextSnippetType25View(context, interaction = interaction)
        // Sizing happens once here, when the holder is created, not on each bind.
        ViewUtils2.setItemWidth(imageTextSnippet, R.dimen.items_per_screen_image_text_type_25, viewWidth)
        return DataViewHolder(imageTextSnippet, imageTextSnippet)
    }
}
