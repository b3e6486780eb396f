/*
 * Creates recycler view rows for ZOrderHistorySnippetType1Data as OrderHistoryType1Snippet views,
 * passing the optional interaction as the view's interaction listener. Rebinding is left entirely
 * to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistoryType1Snippet
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

class OrderHistorySnippetType1VR(val interaction: OrderHistoryType1Snippet.OrderHistoryType1Interaction? = null): ViewWidthRenderer<ZOrderHistorySnippetType1Data>(ZOrderHistorySnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZOrderHistorySnippetType1Data> {
        val view = OrderHistoryType1Snippet(parent.context, interactionListener = interaction)
        // Unlike the other renderers here, the holder is built from the view alone, with no second
        // argument.
        return DataViewHolder(view)
    }

}
