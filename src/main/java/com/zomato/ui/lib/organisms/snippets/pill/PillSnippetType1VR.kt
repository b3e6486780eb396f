/*
 * Supplies RecyclerView holders for PillSnippetType1Data. Each holder wraps a new PillSnippetView
 * that shares this renderer's click interaction. A partial rebind carrying an UpdateStatePayload
 * redraws that view's background and border from the data it already holds.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data

class PillSnippetType1VR(
    val interaction: PillSnippetView.PillInteraction,
    viewType: Int = 3,
) : ViewWidthRenderer<PillSnippetType1Data>(
    PillSnippetType1Data::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PillSnippetType1Data> =
        PillSnippetView(parent.context, interaction = interaction).let { dataRendererView ->
            DataViewHolder(dataRendererView, dataRendererView)
        }

    override fun rebindView(
        item: PillSnippetType1Data,
        holder: DataViewHolder<PillSnippetType1Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only UpdateStatePayload is acted on here; payloads of any other type pass through this
        // loop with no effect.
        for (payload in payloads) {
            when (payload) {
                is UpdateStatePayload -> {
                    ((holder as DataViewHolder<*>?)?.itemView as? PillSnippetView)?.updateStyle()
                }
            }
        }
    }

    /**
     * A marker class with no fields; rebindView checks only its type.
     */
    class UpdateStatePayload
}
