/*
 * Creates V3ImageTextSnippetView2 holders for V3ImageTextSnippetDataType2 items at a fixed view
 * width of 1. It hands every view the renderer's single interaction listener, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType2(val interaction: V3ImageTextSnippetView2.V3ImageTextInteraction? = null ) : ViewWidthRenderer<V3ImageTextSnippetDataType2>(
    V3ImageTextSnippetDataType2::class.java,
    1
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType2> {
        // Every row built by this renderer shares the same interaction instance.
        val view = V3ImageTextSnippetView2(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

}
