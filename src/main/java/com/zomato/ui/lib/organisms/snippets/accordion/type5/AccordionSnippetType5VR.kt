/*
 * Supplies list views for AccordionSnippetDataType5 items: each new holder wraps an
 * AccordionSnippetType5View wired to the optional interaction, and its width is set before it is
 * returned.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and goes both to the base renderer and to the width helper, and
 * interaction may be null.
 */
class AccordionSnippetType5VR(
    val interaction: AccordionSnippetType5View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<AccordionSnippetDataType5>(
    AccordionSnippetDataType5::class.java, viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType5> {
        val context = parent.context
        val view = AccordionSnippetType5View(
            context, interaction = interaction
        )
        // Sizes the view from the items-per-screen dimension and the renderer's width
        ViewUtils2.applyItemsPerScreenWidth(view, R.dimen.items_per_screen_accordion_type_5, viewWidth)
        // The holder is typed to AccordionSnippetDataType5, matching the class passed to the base
        // renderer.
        return DataViewHolder<AccordionSnippetDataType5>(view)
    }
}
