package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView

/**
 * Renders a CounterSnippetDataType1 in a CounterSnippetView. A [CounterSnippetEvent.CounterDataEvent]
 * payload rolls the digits to the new value without rebuilding the view.
 */
class CounterSnippetType1VR(
    private val interaction: CounterSnippetView.CounterSnippetInteraction? = null
) : ViewWidthRenderer<CounterSnippetDataType1>(CounterSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CounterSnippetDataType1> =
        CounterSnippetView(parent.context).run {
            this.interaction = this@CounterSnippetType1VR.interaction
            DataViewHolder(this, this)
        }

    override fun rebindView(
        item: CounterSnippetDataType1,
        holder: DataViewHolder<CounterSnippetDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val view = holder?.itemView as? CounterSnippetView ?: return
        payloads.forEach { payload ->
            if (payload is CounterSnippetEvent.CounterDataEvent) {
                payload.data?.let { view.bindCounter(it) }
            }
        }
    }

    /**
     * Partial updates of a counter row.
     */
    sealed class CounterSnippetEvent {
        /**
         * The row's data changed to [data]; only the title, button and digits are updated.
         */
        class CounterDataEvent(val data: CounterSnippetDataType1?) : CounterSnippetEvent()
    }
}
