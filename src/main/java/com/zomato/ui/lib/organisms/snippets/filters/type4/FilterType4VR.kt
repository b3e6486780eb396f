/*
 * Renders FilterDataType4 items by building one FilterType4Snippet per view holder, and every
 * snippet gets the same interaction callback. Partial rebinds run the base rebind first and then
 * turn each payload into a smaller snippet update.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseAction
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseReset
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FilterType4VR(
    val interaction: FilterType4Snippet.FilterType4Interaction? = null,
    viewWidth: Int = 2
) : ViewWidthRenderer<FilterDataType4>(FilterDataType4::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FilterDataType4> {
        val snippet = FilterType4Snippet(parent.context, interaction = interaction)
        return DataViewHolder(snippet, snippet)
    }

    override fun rebindView(
        item: FilterDataType4,
        holder: DataViewHolder<FilterDataType4>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // This is null when the holder is null or its view is not a FilterType4Snippet, and the
        // safe calls below then do nothing.
        val snippet = (holder as? DataViewHolder<*>)?.itemView as? FilterType4Snippet
        // Payloads are handled in order: an action or a reset calls refreshUi, a FilterBaseItem
        // only sets the shimmer, and any other payload is ignored.
        for (payload in payloads) {
            when (payload) {
                is FilterBaseAction -> {
                    snippet?.refreshUi()
                }
                is FilterBaseReset -> {
                    snippet?.refreshUi()
                }
                is FilterBaseItem -> {
                    snippet?.updateShimmer(payload.showShimmer)
                }
            }
        }
    }
}
