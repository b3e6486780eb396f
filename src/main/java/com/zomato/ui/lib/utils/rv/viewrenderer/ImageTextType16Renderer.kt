/*
 * Builds list rows for type-16 image-text snippet data. Each row is a new
 * ImageTextSnippetType16View that shares the renderer's click listener and spans the parent's
 * width with content height, and the same view is given to the DataViewHolder in both of its
 * arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetType16View.ImageTextType16ClickListener

class ImageTextType16Renderer(val interaction: ImageTextType16ClickListener) :
    ViewWidthRenderer<ImageTextSnippetDataType16>(ImageTextSnippetDataType16::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType16> {
        val v = ImageTextSnippetType16View(parent.context, interaction = interaction)
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(v, v)
    }

    /**
     * Returns false, so rows from this renderer never get the base class's scale animation.
     */
    override fun shouldAddScaleAnimation(): Boolean = false
}
