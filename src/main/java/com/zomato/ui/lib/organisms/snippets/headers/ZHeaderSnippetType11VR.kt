/*
 * Renders HeaderSnippetDataType11 items in a RecyclerView by creating a HeaderSnippetType11View
 * for each holder.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and is forwarded unchanged to ViewWidthRenderer.
 */
class ZHeaderSnippetType11VR(viewWidth: Int = 1) :
        ViewWidthRenderer<HeaderSnippetDataType11>(HeaderSnippetDataType11::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HeaderSnippetDataType11> {
        // The parent supplies only the context, so the view is not attached here.
        val v = HeaderSnippetType11View(parent.context)
        // The same view fills both constructor arguments.
        return DataViewHolder(v, v)
    }
}
