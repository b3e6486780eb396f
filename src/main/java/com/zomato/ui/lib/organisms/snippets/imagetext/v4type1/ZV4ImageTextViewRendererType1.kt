/*
 * Connects V4ImageTextSnippetDataType1 items to V4ImageTextSnippetView in a RecyclerView setup,
 * creating one view per holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The data class passed to the superclass selects which items this renderer handles. viewWidth
 * defaults to 1 and goes straight to ViewWidthRenderer.
 */
class ZV4ImageTextViewRendererType1(viewWidth: Int = 1) : ViewWidthRenderer<V4ImageTextSnippetDataType1>(
    V4ImageTextSnippetDataType1::class.java,  viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetDataType1> {
        var v4ImageTextSnippet = V4ImageTextSnippetView(parent.context)
        // The same view is passed twice, as the holder's item view and as the DataBindable that
        // receives setData.
        return DataViewHolder(v4ImageTextSnippet, v4ImageTextSnippet)
    }
}
