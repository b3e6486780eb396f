/*
 * Renders V2ImageTextSnippetType64Data items by creating a V2ImageTextSnippetType64View with the
 * parent's context and an optional ImageTextInteraction. The view is passed twice to
 * DataViewHolder, as item view and as data target.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64View

/**
 * viewWidth, default 1, reaches only the base renderer, and the view keeps whatever layout params
 * it sets itself.
 */
class V2ImageTextSnippetType64VR(val interaction: ImageTextInteraction? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<V2ImageTextSnippetType64Data>(V2ImageTextSnippetType64Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType64Data> {
        val view = V2ImageTextSnippetType64View(context = parent.context, interaction = interaction)

        return DataViewHolder(view, view)
    }
}
