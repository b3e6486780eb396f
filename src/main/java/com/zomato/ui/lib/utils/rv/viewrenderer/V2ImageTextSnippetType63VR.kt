/*
 * Renders V2ImageTextSnippetType63Data items using an ImageTextSnippetType63View, which takes the
 * optional nested ImageTextSnippetType63Interaction callback. Each new view serves as both the
 * item view and the data target of its DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetType63View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetType63View.ImageTextSnippetType63Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data

/**
 * The interaction may be null, and viewWidth, which defaults to 1, is handed only to the base
 * ViewWidthRenderer.
 */
class V2ImageTextSnippetType63VR(val interaction: ImageTextSnippetType63Interaction? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<V2ImageTextSnippetType63Data>(V2ImageTextSnippetType63Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType63Data> {
        val view = ImageTextSnippetType63View(context = parent.context, interaction = interaction)

        return DataViewHolder(view, view)
    }
}
