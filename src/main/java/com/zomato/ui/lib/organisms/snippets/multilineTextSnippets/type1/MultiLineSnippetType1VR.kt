/*
 * Renders MultilineTextSnippetDataType1 items in a RecyclerView by building one
 * MultilineTextSnippetType1View per holder and passing the renderer's optional interaction and
 * view width through.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultiLineSnippetType1VR(
    val interaction: MultilineTextSnippetType1View.ViewInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType1>(
    clazz = MultilineTextSnippetDataType1::class.java,
    viewWidth = viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType1> {
        val view = MultilineTextSnippetType1View(parent.context, interaction = interaction)
        // The item fills the parent's width and sizes its height to its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view is passed for both arguments, since it is the item view and also the
        // DataBindable for this data type.
        return DataViewHolder(view, view)
    }
}
