/*
 * Renders V2ImageTextSnippetDataType59 items with a V2ImageTextSnippetView built from the parent's
 * context and the optional interaction callback. The same view is both the item view and the data
 * target of its DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ImageTextSnippetType59Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetView

/**
 * viewWidth, default 1, goes only to the base renderer, and this class sets no layout params on
 * the view.
 */
class V2ImageTextSnippetType59VR(val interaction: ImageTextSnippetType59Interaction? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<V2ImageTextSnippetDataType59>(V2ImageTextSnippetDataType59::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType59> {
        val view = V2ImageTextSnippetView(context = parent.context, interaction = interaction)

        return DataViewHolder(view, view)
    }
}
