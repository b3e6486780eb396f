/*
 * Creates holders for ImageTextV2Type30Data by building a V2ImageTextSnippetType30View, imported
 * under the alias ImageTextV2Type30View, with the interaction given at construction. Binding is
 * left to ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetType30View as ImageTextV2Type30View

class ImageTextV2Type30Renderer(
    val interaction: ImageTextV2Type30Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextV2Type30Data>(ImageTextV2Type30Data::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextV2Type30Data> {
        val view = ImageTextV2Type30View(parent.context, interaction = interaction)
        // Unlike several sibling renderers, this method makes no setDimensions call, so viewWidth
        // is not applied to the view here.
        return DataViewHolder(view, view)
    }
}
