/*
 * Builds list rows for CheckBoxSnippetType4Data by wrapping a newly constructed
 * CheckBoxSnippetType4View in a DataViewHolder. All rows made by one renderer share the same
 * interaction, which may be null.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View

class CheckBoxSnippetType4Renderer(
    private val interaction: CheckBoxSnippetType4View.CheckBoxSnippetType4Interaction?
) : ViewWidthRenderer<CheckBoxSnippetType4Data>(
    CheckBoxSnippetType4Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxSnippetType4Data> {
        val item = CheckBoxSnippetType4View(parent.context)
        // The listener is assigned after construction instead of being passed to the constructor.
        // The holder below gets only the view, with no second argument.
        item.interaction = interaction
        return DataViewHolder(item)
    }
}
