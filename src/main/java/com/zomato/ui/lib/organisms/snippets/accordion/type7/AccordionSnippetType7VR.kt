/*
 * Supplies the renderer that creates an AccordionSnippetType7View for AccordionSnippetDataType7
 * items and hands the optional interaction to every view it builds.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AccordionSnippetType7VR(
    val interaction: AccordionSnippetType7View.Interaction? = null
) : ViewWidthRenderer<AccordionSnippetDataType7>(AccordionSnippetDataType7::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType7> {
        val view = AccordionSnippetType7View(parent.context, interaction = interaction)
        // Width matches the parent, while the height wraps the content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The same view is passed as both arguments of the holder.
        return DataViewHolder(view, view)
    }
}
