package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The interaction argument is passed to every view; viewWidth defaults to 1 and is handed
 * to ViewWidthRenderer unchanged.
 */
class V3ImageTextViewRendererType1(
    private val interaction: V3ImageTextInteraction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetType1Data>(V3ImageTextSnippetType1Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType1Data> {
        // The view is built with the interaction this renderer received.
        val view = V3ImageTextView(parent.context, interaction = interaction)
        // The same view is passed twice, as the item view and as the DataBindable that receives
        // setData.
        return DataViewHolder(view, view)
    }
}
