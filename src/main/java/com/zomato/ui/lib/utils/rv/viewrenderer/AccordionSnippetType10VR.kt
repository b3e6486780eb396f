/*
 * Renderer for AccordionSnippetDataType10 items. Each createViewHolder call builds a new
 * AccordionSnippetType10View with the renderer's optional interaction, which may be null, and
 * passes that view as both arguments of DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10View

class AccordionSnippetType10VR(val interaction: AccordionSnippetType10View.AccordionSnippetType10Interaction? = null) : ViewWidthRenderer<AccordionSnippetDataType10>(AccordionSnippetDataType10::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType10> {
        val view = AccordionSnippetType10View(parent.context, interaction=interaction)
        return DataViewHolder(view, view)
    }
}
