/*
 * Renders TabSnippetType7Data items as a full-width TabSnippetLayout2 wired to the renderer's tab
 * interaction and ViewPager. Unlike the type 6 renderer, it also sets a tab mode and centers the
 * tabs horizontally. A partial update with TabSnippetType6ViewPayload, the same payload type the
 * type 6 renderer uses, makes the first child update its tabs in place.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7

class TabSnippetType7VR(
    val interaction: TabSnippetInteraction? = null,
    val viewPager: ViewPager? = null
) : ViewWidthRenderer<TabSnippetData>(
    TabSnippetType7Data::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetData> {
        val tabSnippet = TabSnippetLayout2(parent.context)
        tabSnippet.listener = interaction
        tabSnippet.setupWithViewPager(viewPager)
        tabSnippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Tab mode and gravity are applied after the ViewPager setup and layout params, as the
        // last step before the holder is built.
        ViewUtils2.setupTabMode(1, tabSnippet)
        tabSnippet.setGravity(Gravity.CENTER_HORIZONTAL)
        return DataViewHolder(tabSnippet, tabSnippet)
    }

    override fun rebindView(
        item: TabSnippetData,
        holder: DataViewHolder<TabSnippetData>?,
        payloads: List<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // A payload of another type is ignored here and is left to the base rebind.
            if (it is TabSnippetLayout2.TabSnippetType6ViewPayload) {
                // Only a first child that is a ZTabSnippetType7 is updated; if the item is not
                // TabSnippetType7Data, updateTabsData receives null.
                val parent = (holder?.itemView as? TabSnippetLayout2)?.getChildAt(0)
                (parent as? ZTabSnippetType7)?.updateTabsData(item as? TabSnippetType7Data)
            }
        }
    }
}
