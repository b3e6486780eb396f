package com.zomato.ui.lib.organisms.snippets.accordion.type15

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders AccordionSnippetDataType15 with an [AccordionSnippetType15View] that is both the item
 * view and its binder.
 */
class AccordionSnippetType15VR(
    private val interaction: AccordionSnippetType15Interaction? = null,
) : ViewWidthRenderer<AccordionSnippetDataType15>(AccordionSnippetDataType15::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType15> {
        val view = AccordionSnippetType15View(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
