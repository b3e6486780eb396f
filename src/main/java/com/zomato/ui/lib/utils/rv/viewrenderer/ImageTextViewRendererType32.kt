/*
 * Supplies the list cell for type-32 image-text data. It creates an ImageTextType32Container with
 * the optional interaction, fixes its width from the type-32 items-per-screen dimension and
 * viewWidth, and hands the container to a DataViewHolder as both of its arguments. This
 * container's constructor takes three positional arguments before the interaction, not four.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextType32Container
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextType32Interaction

class ImageTextViewRendererType32(
    val interaction: ImageTextType32Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType32>(ImageTextSnippetDataType32::class.java,viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType32> {
        val v = ImageTextType32Container(parent.context, null,0,interaction)
        // The width is applied once, when the holder is created, before the view is returned to
        // the list.
        ViewUtils.setFixedWidth(v,R.dimen.items_per_screen_image_text_type_32,viewWidth)

        return DataViewHolder(v, v)
    }
}
