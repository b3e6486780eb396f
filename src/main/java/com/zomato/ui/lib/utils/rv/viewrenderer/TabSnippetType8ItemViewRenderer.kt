/*
 * Renders a single type 8 tab item as a TabSnippetType8ItemView, handing the item interaction to
 * every view it creates. The viewWidth argument, 1 by default, is forwarded to ViewWidthRenderer.
 * On partial rebinds, selection payloads change only the view's selected state, leaving the rest
 * of the binding untouched.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSelectionPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8ItemView

class TabSnippetType8ItemViewRenderer(
    val interaction: TabSnippetType8ItemView.ItemInteraction? = null,
    viewPager: ViewPager? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<TabSnippetItemDataType8>(
    TabSnippetItemDataType8::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetItemDataType8> {
        val tabSnippetItem = TabSnippetType8ItemView(parent.context, interaction = interaction)
        return DataViewHolder(tabSnippetItem, tabSnippetItem)
    }

    override fun rebindView(
        item: TabSnippetItemDataType8,
        holder: DataViewHolder<TabSnippetItemDataType8>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? TabSnippetType8ItemView)?.let { itemView ->
            payloads.forEach {
                // Payloads are applied in order, so with several TabSelectionPayloads the last
                // one's isSelected decides the final state.
                if (it is TabSelectionPayload) {
                    itemView.updateSelectedState(it.isSelected)
                }
            }
        }
    }
}
