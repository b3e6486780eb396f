/*
 * Renders V2ImageTextSnippetDataType41 items in a width-aware recycler by building one
 * V2ImageTextSnippetView per holder and passing it the shared interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V2ImageTextSnippetType41VR(val interaction: V2ImageTextSnippetView.Interaction? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<V2ImageTextSnippetDataType41>(V2ImageTextSnippetDataType41::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup) = parent.context.let {
        val view = V2ImageTextSnippetView(
            context = it,
            interaction = interaction
        )
        // The same view is passed twice: once as the holder's item view and once, since it
        // implements DataBindable, as the object the holder binds data into.
        DataViewHolder(view, view)
    }
}
