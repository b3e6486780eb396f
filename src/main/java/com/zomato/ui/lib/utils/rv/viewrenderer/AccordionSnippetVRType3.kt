/*
 * Renderer for ZAccordionSnippetDataType3 items that builds a type3 AccordionSnippetView carrying
 * the optional tap listener. Unlike the type10 to type13 renderers, it hands the view to
 * DataViewHolder as its only argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetView
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3

class AccordionSnippetVRType3(val interaction: AccordionSnippetView.TapListener?=null): ViewWidthRenderer<ZAccordionSnippetDataType3>(ZAccordionSnippetDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZAccordionSnippetDataType3> {
        val view = AccordionSnippetView(parent.context, interaction = interaction)
        return DataViewHolder(view)
    }

}
