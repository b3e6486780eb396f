/*
 * Renderer for AccordionSnippetDataType12 items. Each holder wraps a new AccordionType12Helper
 * view that is given the renderer's optional click listener, which may be null, and that view is
 * passed as both arguments of DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Helper

class AccordionSnippetType12VR(val interaction: AccordionType12Helper.AccordionItemClickListener? = null) : ViewWidthRenderer<AccordionSnippetDataType12>(AccordionSnippetDataType12::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType12> {
        val view = AccordionType12Helper(parent.context, listener = interaction)
        return DataViewHolder(view, view)
    }
}
