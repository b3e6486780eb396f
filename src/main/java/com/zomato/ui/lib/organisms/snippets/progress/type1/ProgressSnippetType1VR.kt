/*
 * Recycler renderer that creates ProgressSnippetType1View holders for ProgressSnippetType1Data
 * items. It forwards the optional interaction callback to each view and passes viewWidth, which
 * defaults to 1, to ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ProgressSnippetType1VR(
    viewWidth: Int = 1,
    val interaction: ProgressSnippetType1View.ProgressSnippetType1Interaction? = null
) : ViewWidthRenderer<ProgressSnippetType1Data>(ProgressSnippetType1Data::class.java, viewWidth) {
    /**
     * Each new view fills the parent's width and wraps its height, and the same view is passed as
     * both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ProgressSnippetType1Data> = ProgressSnippetType1View(parent.context, interaction = interaction).run {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        DataViewHolder(this, this)
    }
}
