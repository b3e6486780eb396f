/*
 * Creates view holders for ImageTextSnippetDataType43 rows, each wrapping a new ImageTextType43
 * view built with the renderer's interaction and the optional textData listener. Width is applied
 * through ViewUtils2.applyItemWidth, using the type-43 items-per-screen resource and the viewWidth
 * inherited from ViewWidthRenderer, which receives spanCount.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43Interaction

class ImageTextType43Renderer(
    val interaction: ImageTextType43Interaction,
    spanCount: Int = 1,
    val textData: TextData2.TextInteraction? = null
) : ViewWidthRenderer<ImageTextSnippetDataType43>(
    ImageTextSnippetDataType43::class.java,
    spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType43> {
        val context = parent.context
        val imageTextType43 = ImageTextType43(context, interaction = interaction, textData = textData)
        ViewUtils2.applyItemWidth(imageTextType43, R.dimen.items_per_screen_image_text_type_43, viewWidth, 0, 124)
        return DataViewHolder(imageTextType43, imageTextType43)
    }
}
