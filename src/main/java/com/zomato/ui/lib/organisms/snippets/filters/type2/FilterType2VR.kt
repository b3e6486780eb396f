/*
 * Creates a FilterType2Snippet view for each FilterDataType2 item in a RecyclerView and passes the
 * optional interaction into every snippet. On rebind it applies partial updates from payloads, and
 * viewWidth, which defaults to 2, goes to ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseAction
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseRefresh
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FilterType2VR(
    val interaction: FilterType2Snippet.FilterType2Interaction? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<FilterDataType2>(FilterDataType2::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType2> {
        val tb = FilterType2Snippet(parent.context, interaction = interaction)
        return DataViewHolder(tb, tb)
    }

    override fun rebindView(
        item: FilterDataType2,
        holder: DataViewHolder<FilterDataType2>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // If holder is null or its view is not a FilterType2Snippet, tb is null and every payload
        // call below does nothing.
        val tb = holder?.itemView as? FilterType2Snippet
        // Payloads are handled in list order. Refresh and action payloads both redraw through
        // refreshUi, a FilterBaseItem sets loading from its flag, and any other type is ignored.
        payloads.forEach {
            when (it) {
                is FilterBaseRefresh -> {
                    tb?.refreshUi()
                }
                is FilterBaseAction -> {
                    tb?.refreshUi()
                }
                is FilterBaseItem -> {
                    tb?.setLoading(shouldEnable = it.loading)
                }
            }
        }
    }
}
