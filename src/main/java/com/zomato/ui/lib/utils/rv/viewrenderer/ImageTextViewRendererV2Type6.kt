/*
 * Renders type 6 image-text snippet data in a recycler list by building, for each new holder, a
 * V2ImageTextSnippetView with the renderer's optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6

/**
 * Only the data class goes to ViewWidthRenderer, so the width setting is whatever the base class
 * uses by default.
 */
class ImageTextViewRendererV2Type6(
    val interaction: ImageTextInteraction? = null
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType6>(
    ZV2ImageTextSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType6> {
        val v = V2ImageTextSnippetView(parent.context, interaction = interaction)
        // The view fills the parent's width and wraps its content height.
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(v, v)
    }
}
