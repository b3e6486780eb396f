/*
 * Creates the type 44 image-text snippet under FixedWidthRenderer and wraps the view in a
 * V2ImageTextType44ViewRenderer holder, which is a WindowAwareViewHolder. The interaction listener
 * is required here rather than optional, and rebindView runs the base rebind before it looks at
 * payloads.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View

class ImageTextViewRendererV2Type44(
    val interaction: V2ImageTextSnippetType44View.InteractionListener,
    viewWidth: Int = 1
) : FixedWidthRenderer<V2ImageTextSnippetDataType44>(V2ImageTextSnippetDataType44::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2ImageTextSnippetDataType44> {
        val view = V2ImageTextSnippetType44View(parent.context, interaction = interaction)
        return V2ImageTextType44ViewRenderer(view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType44,
        viewHolder: WindowAwareViewHolder<V2ImageTextSnippetDataType44>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // If the holder is null or its itemView is not a V2ImageTextSnippetType44View, the method
        // returns right after the base rebind.
        val itemView = viewHolder?.itemView as? V2ImageTextSnippetType44View ?: return
        payloads.forEach { payload ->
            when (payload) {
                is Payload -> {

                }
            }
        }
    }

    class Payload
}
