/*
 * Builds list rows for ImageTextSnippetDataType15 items: each new row is an ImageTextSnippetView
 * that fills the parent's width, wraps its height and reports clicks to the listener given at
 * construction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetView

class ImageTextType15Renderer(
    private val interaction: ImageTextSnippetView.SnippetClickListener
) : ViewWidthRenderer<ImageTextSnippetDataType15>(ImageTextSnippetDataType15::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType15> {
        val view = ImageTextSnippetView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setInteraction(interaction)
        // The view itself serves as the binder; at runtime only the DataBindable part of the cast
        // is checked, not its type argument.
        @Suppress("UNCHECKED_CAST")
        return DataViewHolder<ImageTextSnippetDataType15>(view, view as DataBindable<ImageTextSnippetDataType15>)
    }
}
