/*
 * Creates holders for V2ImageTextSnippetDataType14 items, each a V2ImageTextSnippetType14View
 * given the parent's context and the renderer's optional listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextType14Listener

class ImageTextViewRendererV2Type14(
    val interaction: V2ImageTextType14Listener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType14>(
    V2ImageTextSnippetDataType14::class.java,
    viewWidth){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType14> {
        // When the listener is null the view receives null. Binding and rebinding are left to the
        // base ViewWidthRenderer.
        val view = V2ImageTextSnippetType14View(ctx = parent.context , interaction = interaction)
        return DataViewHolder(view, view)
    }
}
