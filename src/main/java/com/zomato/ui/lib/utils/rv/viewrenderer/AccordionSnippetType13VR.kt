/*
 * Renderer for AccordionSnippetDataType13 items that creates a new type13 AccordionSnippetView for
 * each holder, without any interaction, and supplies it as both DataViewHolder arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetView

class AccordionSnippetType13VR() : ViewWidthRenderer<AccordionSnippetDataType13>(AccordionSnippetDataType13::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType13> {
        val view = AccordionSnippetView(parent.context)
        return DataViewHolder(view, view)
    }
}
