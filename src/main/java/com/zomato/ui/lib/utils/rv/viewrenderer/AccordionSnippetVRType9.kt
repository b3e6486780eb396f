/*
 * Renderer for AccordionSnippetDataType9 items whose viewWidth, 1 unless given, goes to the
 * ViewWidthRenderer base. Each holder wraps a new AccordionSnippetType9View, passed to
 * DataViewHolder as its only argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetType9View

class AccordionSnippetVRType9(viewWidth: Int = 1) : ViewWidthRenderer<AccordionSnippetDataType9>(AccordionSnippetDataType9::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType9> {
        val view = AccordionSnippetType9View(parent.context)
        return DataViewHolder(view)
    }
}
