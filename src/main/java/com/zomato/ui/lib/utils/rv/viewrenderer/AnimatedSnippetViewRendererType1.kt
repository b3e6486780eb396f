/*
 * Renderer for AnimatedSnippetDataType1 items whose width, 1 unless given, is passed to the base.
 * Each holder holds a new AnimatedSnippetView given twice to DataViewHolder, and the method's
 * declared return type is the plain RecyclerView.ViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetView

class AnimatedSnippetViewRendererType1(width: Int = 1) : ViewWidthRenderer<AnimatedSnippetDataType1>(AnimatedSnippetDataType1::class.java, width) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AnimatedSnippetView(parent.context)
        return DataViewHolder(view, view)
    }
}
