/*
 * Creates holders for version-4 type-2 image-text data. Each holder is a new
 * V4ImageTextType2Snippet bound to the shared listener, laid out full-width with height following
 * its content. No items-per-screen width is applied, even though the base supplies viewWidth.
 * Binding and rebinding come from the ViewWidthRenderer base.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextSnippetDataType2 as ImageTextV4Type2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextType2Snippet

class V4ImageTextSnippetType2Renderer(
    private val interaction: V4ImageTextType2Snippet.V4ImageTextType2Listener,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextV4Type2Data>(ImageTextV4Type2Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextV4Type2Data> {
        val snippetView = V4ImageTextType2Snippet(parent.context, interaction = interaction)
        snippetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(snippetView, snippetView)
    }

}
