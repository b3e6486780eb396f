/*
 * Plugs CrystalSnippetView into a RecyclerView adapter for CrystalSnippetDataType9 items, building
 * one view per holder that is wired to the given interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CrystalSnippetViewRenderer(
    private val interaction: CrystalSnippetInteraction,
    processOrder: Int = 1,
) : ViewWidthRenderer<CrystalSnippetDataType9>(CrystalSnippetDataType9::class.java, processOrder) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType9> {
        val view = CrystalSnippetView(
            context = parent.context,
            interaction = interaction
        )

        // The view fills the parent's width, and its height wraps its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The view serves both as the holder's item view and, because it is DataBindable, as the
        // binder that receives each item.
        return DataViewHolder(view, view)
    }
}
