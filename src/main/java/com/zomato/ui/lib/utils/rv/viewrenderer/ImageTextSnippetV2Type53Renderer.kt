/*
 * Renders V2ImageTextSnippetDataType53 rows on a FixedWidthRenderer base. Each
 * ImageTextSnippetV2Type53View is paired with its own window-aware holder. That holder forwards
 * window attach and detach callbacks to the view, so the view learns when its row joins or leaves
 * the window.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ImageTextSnippetV2Type53View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53

/**
 * Renderer for V2 Image & Text Snippet Type 53
 */
class ImageTextSnippetV2Type53Renderer (
    private val interaction: ImageTextSnippetV2Type53View.ImageTextSnippetV2Type53Interaction,
    viewWidth: Int = 1
) : FixedWidthRenderer<V2ImageTextSnippetDataType53>(V2ImageTextSnippetDataType53::class.java, viewWidth) {

    override fun bindView(
        item: V2ImageTextSnippetDataType53,
        holder: WindowAwareViewHolder<V2ImageTextSnippetDataType53>?
    ) {
        // Only delegates to the base binding and adds no work of its own.
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2ImageTextSnippetDataType53> {
        val item = ImageTextSnippetV2Type53View(parent.context, interaction = interaction)
        // The view goes into the holder's only parameter. That parameter is called interaction,
        // but it receives the view, not the listener.
        return ImageTextSnippetV2Type53ViewHolder(interaction = item)
    }
}
