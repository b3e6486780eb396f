/*
 * Builds the list cell for type-21 image-text data. createViewHolder makes an
 * ImageTextSnippetType21View that carries the optional interaction, gives it a fixed width from
 * the type-21 items-per-screen dimension and viewWidth, and wraps it in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetType21View

class ImageTextViewRendererType21(
    val interaction: ImageTextSnippetType21View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType21>(ImageTextSnippetDataType21::class.java,viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType21> {
        val v = ImageTextSnippetType21View(parent.context, null,0,0,interaction)

        ViewUtils.setFixedWidth(v,R.dimen.items_per_screen_image_text_type_21,viewWidth)

        // The one view instance fills both holder arguments, so every role the holder asks of them
        // lands on the same object.
        return DataViewHolder(v, v)
    }
}
