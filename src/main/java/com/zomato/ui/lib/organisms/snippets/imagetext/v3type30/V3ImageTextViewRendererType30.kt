/*
 * Registers ImageTextSnippetType30View as the RecyclerView view for V3ImageTextSnippetDataType30
 * items, building one view per holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType30(
    val interaction: ImageTextSnippetType30View.InteractionListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType30>(V3ImageTextSnippetDataType30::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType30> {
        val context: Context = parent.context
        val view = ImageTextSnippetType30View(context)
        // Set before the holder is returned, so every created view shares this renderer's
        // listener, which may be null.
        view.interaction = interaction
        // The view fills both constructor arguments, so it must also satisfy the second
        // parameter's type.
        return DataViewHolder(view, view)
    }
}
