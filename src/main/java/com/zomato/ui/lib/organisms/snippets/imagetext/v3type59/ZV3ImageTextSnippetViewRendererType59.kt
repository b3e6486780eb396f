/*
 * Builds the RecyclerView item view for type-59 snippet data and hands each created view the same
 * optional listener this renderer was given.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV3ImageTextSnippetViewRendererType59(
    val interaction : ZV3ImageTextType59Listener? = null
) : ViewWidthRenderer<V3ImageTextSnippetDataType59>(V3ImageTextSnippetDataType59::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType59> {
        val view = V3ImageTextSnippetView(parent.context, interaction = interaction)
        // The snippet view serves as both the item view and the DataBindable that receives
        // setData.
        return DataViewHolder(view, view)
    }
}
