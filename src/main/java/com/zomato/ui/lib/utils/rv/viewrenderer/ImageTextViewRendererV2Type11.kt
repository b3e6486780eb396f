/*
 * Creates holders for V2ImageTextSnippetDataType11 items, each wrapping a new
 * V2ImageTextSnippetView built from the parent's context.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetView

class ImageTextViewRendererV2Type11(
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType11>(
    V2ImageTextSnippetDataType11::class.java,
    viewWidth){

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType11> {
        // No interaction is passed and setDimensions is not called, so viewWidth only reaches the
        // base ViewWidthRenderer.
        val view = V2ImageTextSnippetView(parent.context)
        return DataViewHolder(view, view)
    }

}
