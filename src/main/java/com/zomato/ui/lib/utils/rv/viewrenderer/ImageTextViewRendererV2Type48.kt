/*
 * Supplies the recycler-list renderer for type 48 image-text snippet data. It registers
 * V2ImageTextSnippetDataType48 with ViewWidthRenderer along with a width value, and each holder it
 * creates wraps a new V2ImageTextSnippetType48View that carries the renderer's interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.ImageTextV2Type48Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetType48View

/**
 * Both parameters have defaults, so the renderer can be built with no arguments: the interaction
 * is then null and a viewWidth of 1 goes to the base class.
 */
class ImageTextViewRendererV2Type48(
    private val interaction: ImageTextV2Type48Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType48>(
    V2ImageTextSnippetDataType48::class.java,
    viewWidth
) {


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType48> {
        // The holder is given only the view, with no separate binding target, and the view is
        // built with the renderer's interaction.
        return DataViewHolder<V2ImageTextSnippetDataType48>(V2ImageTextSnippetType48View(parent.context, interaction = interaction))
    }
}
