/*
 * Creates a V3ImageTextSnippetView for each V3ImageTextSnippetDataType36 item. viewWidth defaults
 * to 1 and is forwarded to the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type36

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType36(
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType36>(
    clazz = V3ImageTextSnippetDataType36::class.java,
    viewWidth = viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType36> {
        val view = V3ImageTextSnippetView(parent.context)
        // The same view instance is passed as both holder arguments.
        return DataViewHolder(view, view)
    }

}
