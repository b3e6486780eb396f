/*
 * Builds list rows for type-17 image-text snippet data, creating one ImageTextSnippetView per
 * holder with the renderer's interaction. Instead of fixed layout params, the view is sized
 * through applyItemsPerScreenWidth using an items-per-screen dimension resource and the base
 * renderer's viewWidth. viewType defaults to 1 and is passed on to the base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetView

class ImageTextType17Renderer(
    val interaction: ImageTextInteraction,
    viewType: Int = 1,
) : ViewWidthRenderer<ImageTextSnippetDataType17>(ImageTextSnippetDataType17::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType17> {
        val v = ImageTextSnippetView(parent.context, interaction = interaction)
        applyItemsPerScreenWidth(v, R.dimen.items_per_screen_image_text_type_17, viewWidth)
        return DataViewHolder(v, v)
    }
}
