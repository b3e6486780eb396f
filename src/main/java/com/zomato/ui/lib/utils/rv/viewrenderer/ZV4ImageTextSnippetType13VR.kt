/*
 * Renderer for V4ImageTextSnippetDataType13 items that builds each holder around an
 * ImageTextSnippetType13View.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.ImageTextSnippetType13View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.V4ImageTextSnippetDataType13

/**
 * The default viewWidth here is 2, while the sibling renderers default to 1.
 */
class ZV4ImageTextSnippetType13VR(
    viewWidth: Int = 2,
    interaction: ImageTextSnippetType13View.ImageTextSnippetListener? = null
) : ViewWidthRenderer<V4ImageTextSnippetDataType13>(V4ImageTextSnippetDataType13::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType13> {
        // The view is built from the context alone, with no layout params set here.
        val view = ImageTextSnippetType13View(parent.context)
        return DataViewHolder(view, view)
    }
}
