/*
 * Creates type 66 image-text snippet views for a recycler list and passes the same view twice to
 * DataViewHolder. Unlike the other renderers here it sets no size and adds no payload handling, so
 * viewWidth only reaches the base class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66View

class V2ImageTextSnippetType66VR(
    private val interaction: V2ImageTextSnippetType66View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetType66Data>(
    V2ImageTextSnippetType66Data::class.java,
    viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType66Data> {
        // The view gets the interaction listener that was passed to the constructor.
        val view = V2ImageTextSnippetType66View(parent.context, interactionHandler = interaction)
        return DataViewHolder(view, view)
    }
}
