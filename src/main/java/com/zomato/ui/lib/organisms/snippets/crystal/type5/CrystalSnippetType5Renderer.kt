/*
 * Creates the list view holders for CrystalSnippetDataType5 items, each backed by a new
 * CrystalSnippetType5View that reports user actions to the shared interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CrystalSnippetType5Renderer(val interaction: CrystalSnippetType5Interaction) :
    ViewWidthRenderer<CrystalSnippetDataType5>(CrystalSnippetDataType5::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType5> {
        val view = CrystalSnippetType5View(parent.context, interaction = interaction)
        // The view is built in code rather than inflated into the parent, so its size is set here:
        // as wide as the list, and as tall as its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }
}
