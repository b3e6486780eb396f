/*
 * Renderer for AccordionSnippetDataType11 items that builds a new type11 AccordionSnippetView for
 * each holder, with no interaction, and passes it as both DataViewHolder arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetView

class AccordionSnippetType11VR() : ViewWidthRenderer<AccordionSnippetDataType11>(AccordionSnippetDataType11::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType11> {
        val view = AccordionSnippetView(parent.context)
        return DataViewHolder(view, view)
    }
}
