/*
 * Builds list rows for CheckBoxSnippetType5Data. Each holder wraps a new CheckBoxSnippetType5View
 * that receives the renderer's CheckBoxInteraction, which may be null, at construction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View

class CheckBoxSnippetType5Renderer(
    private val interaction: CheckBoxSnippetType5View.CheckBoxInteraction?
) : ViewWidthRenderer<CheckBoxSnippetType5Data>(
    CheckBoxSnippetType5Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxSnippetType5Data> {
        val item = CheckBoxSnippetType5View(parent.context, interaction = interaction)
        // The view is passed twice: as the holder's item view and as its second argument, which
        // the V3 renderer names delegate.
        return DataViewHolder(item, item)
    }
}
