/*
 * Renders TabSnippetType8Data as a ZTabSnippetType8 built with the renderer's tab interaction and
 * wrapped in a TabSnippetType8ViewHolder. On partial rebinds, each BaseTabSnippetScrollPayload
 * passes its position to TabSnippetLayout2.onTabPositionChanged for the item view. No other
 * payload type gets extra handling here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetScrollPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class TabSnippetType8ViewRenderer(
    val interaction: TabSnippetInteraction? = null,
    horizontalLoadMoreProvider: ViewRendererInteraction<ItemListProvider>? = null
) : ViewWidthRenderer<TabSnippetType8Data>(
    TabSnippetType8Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetType8Data> {
        val tabSnippet = ZTabSnippetType8(parent.context, null, interaction, null)
        return TabSnippetType8ViewHolder(tabSnippet, tabSnippet)
    }

    override fun rebindView(
        item: TabSnippetType8Data,
        holder: DataViewHolder<TabSnippetType8Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Each scroll payload is applied in turn, so the last position wins. If the item view is
        // not a TabSnippetLayout2, the safe cast yields null and the payload does nothing.
        payloads.filterIsInstance<BaseTabSnippetScrollPayload>().forEach {
            ((holder?.itemView as? TabSnippetLayout2))?.let { layout -> TabSnippetLayout2.onTabPositionChanged(layout, it.position) }
        }
    }
}
