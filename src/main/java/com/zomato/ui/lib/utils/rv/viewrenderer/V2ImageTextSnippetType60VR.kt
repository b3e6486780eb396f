/*
 * Renders V2ImageTextSnippetType60Data items through a V2ImageTextSnippetType60View. The view
 * receives the optional callback of that view's nested V2ImageTextSnippetType60Interaction type
 * and doubles as the item view and the data target of its DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View.V2ImageTextSnippetType60Interaction

/**
 * The optional viewWidth, default 1, is forwarded to the base renderer untouched, and no sizing
 * happens in createViewHolder.
 */
class V2ImageTextSnippetType60VR(
    val interaction: V2ImageTextSnippetType60Interaction? = null,
    viewWidth: Int = 1,
) :
    ViewWidthRenderer<V2ImageTextSnippetType60Data>(V2ImageTextSnippetType60Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType60Data> {
        val view = V2ImageTextSnippetType60View(context = parent.context, interaction = interaction)

        return DataViewHolder(view, view)
    }
}
