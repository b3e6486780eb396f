/*
 * Renders AccordionSnippetDataType14 items as AccordionSnippetType14 views in a list. It also
 * forwards expand and collapse payload events to an already bound view.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.UpdateExpandableSnippetUiEvent
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AccordionSnippetViewRendererType14(
    viewWidth: Int = 1,
    val snippetType14Interaction: AccordionSnippetListener? = null,
) : ViewWidthRenderer<AccordionSnippetDataType14>(AccordionSnippetDataType14::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType14> {
        // Built in code with no attribute set and style 0. The optional listener is handed to
        // every view this renderer creates.
        val view = AccordionSnippetType14(parent.context, null, 0, snippetType14Interaction)
        // The same view instance fills both arguments of DataViewHolder.
        return DataViewHolder(view, view)
    }

    override fun rebindView(item: AccordionSnippetDataType14, holder: DataViewHolder<AccordionSnippetDataType14>?, payloads: List<Any>) {
        // Runs the base rebind first. Each UpdateExpandableSnippetUiEvent payload is then applied
        // in list order, and other payload types are ignored here.
        super.rebindView(item, holder, payloads)
        holder?.let { itHolder ->
            payloads.forEach {
                if (it is UpdateExpandableSnippetUiEvent) {
                    (itHolder.itemView as? AccordionSnippetType14)?.apply {
                        toggleExpanded(it)
                    }
                }
            }
        }
    }
}
