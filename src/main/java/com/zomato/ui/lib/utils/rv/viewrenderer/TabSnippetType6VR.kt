/*
 * Renders TabSnippetDataType6 items as a full-width, wrap-height TabSnippetLayout2. Every holder
 * gets the renderer's tab interaction and is set up with its ViewPager. Partial updates carrying a
 * TabSnippetType6ViewPayload refresh the layout's first child in place instead of rebuilding the
 * tabs.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6View

class TabSnippetType6VR(
    val interaction: TabSnippetInteraction? = null,
    val viewPager: ViewPager? = null
) : ViewWidthRenderer<TabSnippetData>(
    TabSnippetDataType6::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetData> {
        val tabSnippet = TabSnippetLayout2(parent.context)
        tabSnippet.listener = interaction
        tabSnippet.setupWithViewPager(viewPager)
        tabSnippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(tabSnippet, tabSnippet)
    }

    override fun rebindView(
        item: TabSnippetData,
        holder: DataViewHolder<TabSnippetData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Each matching payload triggers one refresh. Nothing happens if the first child is not a
        // TabSnippetType6View, and refreshData gets null if the item is not TabSnippetDataType6.
        payloads.forEach {
            if (it is TabSnippetLayout2.TabSnippetType6ViewPayload) {
                (holder?.itemView as? TabSnippetLayout2)?.getChildAt(0)?.let {
                    (it as? TabSnippetType6View)?.refreshData(item as? TabSnippetDataType6)
                }
            }
        }
    }
}
