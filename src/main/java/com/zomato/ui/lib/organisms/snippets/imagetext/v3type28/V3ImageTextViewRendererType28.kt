/*
 * Creates view holders for type 28 snippet data, building a snippet view that shares one
 * interaction and sizing it against the screen width.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType28(
    val interaction: V3ImageTextSnippetType28View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType28>(V3ImageTextSnippetDataType28::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType28> {
        val view = V3ImageTextSnippetType28View(parent.context, interaction = interaction)
        // The card's width comes from the items-per-screen dimension resource combined with
        // viewWidth, which defaults to 1. Changing either one resizes every card this renderer
        // creates.
        ViewUtils2.setItemsPerScreenWidth(view, R.dimen.items_per_screen_image_text_v3_type_28, viewWidth, 0)
        return DataViewHolder(view, view)
    }
}
