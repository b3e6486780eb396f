/*
 * Plugs type 53 snippets into a RecyclerView. Each new holder gets a fresh ZV3ImageTextType53View
 * carrying the shared interaction, and viewWidth goes unchanged to ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV3ImageTextViewRendererType53(
    val interaction: ZV3ImageTextType53View.ZV3ImageTextType53Interaction? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType53>(ZV3ImageTextSnippetDataType53::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType53> {
        val imageText = ZV3ImageTextType53View(parent.context, interaction = interaction)
        // The same view is passed twice: once as the holder's item view and once as the
        // DataBindable that receives each item.
        return DataViewHolder<ZV3ImageTextSnippetDataType53>(imageText, imageText)
    }
}
