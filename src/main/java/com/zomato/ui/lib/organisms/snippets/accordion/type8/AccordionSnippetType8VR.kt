/*
 * Lets a RecyclerView show AccordionSnippetDataType8 items with AccordionSnippetType8View. The
 * class token given to ViewWidthRenderer ties this renderer to that data type.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

// viewWidth is passed on to the base renderer.
class AccordionSnippetType8VR(
    val interaction: AccordionSnippetType8View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<AccordionSnippetDataType8>(AccordionSnippetDataType8::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType8> {
        val context = parent.context
        val view =
            AccordionSnippetType8View(context = context, interaction = interaction)
        // The same view fills both arguments of DataViewHolder, and each new view gets the shared
        // optional interaction.
        return DataViewHolder(view, view)
    }
}
