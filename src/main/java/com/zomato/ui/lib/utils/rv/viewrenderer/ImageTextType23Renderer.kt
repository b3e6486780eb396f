/*
 * Creates holders for ImageTextSnippetDataType23 by building an ImageTextSnippetDataType23View
 * with the shared interaction and sizing it before wrapping it in a DataViewHolder. Binding is
 * left to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.setDimensions
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextType23Interaction

class ImageTextType23Renderer(
    val interaction: ImageTextType23Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType23>(ImageTextSnippetDataType23::class.java, viewWidth) {


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType23> {
        val view = ImageTextSnippetDataType23View(parent.context, interaction = interaction)
        // Sizing happens only here, from the items_per_screen_image_text_type_23 resource and
        // viewWidth. A recycled holder therefore keeps the size it was created with.
        setDimensions(view,
            R.dimen.items_per_screen_image_text_type_23,
            viewWidth = viewWidth
        )

        return DataViewHolder(view, view)
    }
}
