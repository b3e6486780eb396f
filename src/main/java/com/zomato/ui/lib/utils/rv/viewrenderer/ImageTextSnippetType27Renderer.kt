/*
 * Renders ImageTextSnippetDataType27 rows. Each holder wraps a new ImageTextSnippetType27View
 * built with the renderer's non-null click listener, and the view also serves as the holder's
 * second argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetType27View

/**
 * viewWidth defaults to 1 and is passed unchanged to the ViewWidthRenderer base.
 */
class ImageTextSnippetType27Renderer(private val interaction : ImageTextSnippetType27View.ClickListener,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType27>(ImageTextSnippetDataType27::class.java, viewWidth){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType27> {
        val item = ImageTextSnippetType27View(parent.context,clickListener = interaction)
        return DataViewHolder(item, item)
    }

}
