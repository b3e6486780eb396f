/*
 * Builds list rows for SavingSnippetDataType2 items, each one a SavingSnippetType2View that shares
 * the single interaction given to the renderer.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SavingSnippetType2Renderer(
    val interaction: SavingSnippetType2View.Interaction,
    spanDef: Int = 1
) : ViewWidthRenderer<SavingSnippetDataType2>(SavingSnippetDataType2::class.java, spanDef) {
    
    /**
     * The same view is passed twice because it is both the row's view and the DataBindable that
     * receives its item.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SavingSnippetDataType2> {
        val view = SavingSnippetType2View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
