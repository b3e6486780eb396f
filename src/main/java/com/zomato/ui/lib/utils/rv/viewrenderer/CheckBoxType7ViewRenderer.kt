/*
 * Supplies CheckBoxSnippetType7Data rows. Each new holder wraps a fresh CheckBoxSnippetType7View
 * that receives the renderer's nullable interaction, with the view passed as both DataViewHolder
 * arguments. Binding is left to ViewWidthRenderer, whose constructor gets only the data class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.CheckBoxSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.CheckBoxSnippetType7View

class CheckBoxType7ViewRenderer(val interaction: CheckBoxSnippetType7View.Interaction?) :
    ViewWidthRenderer<CheckBoxSnippetType7Data>(CheckBoxSnippetType7Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxSnippetType7Data> {
        val view = CheckBoxSnippetType7View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
