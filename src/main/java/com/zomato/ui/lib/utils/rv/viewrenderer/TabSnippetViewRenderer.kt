/*
 * Builds full-width, wrap-height TabSnippetLayout2 rows for TabSnippetType5Data and applies
 * partial-update payloads to them. createViewHolder gives each new layout the interaction
 * listener, the optional ViewPager and the delayed-listener flag, so every row from one renderer
 * shares them. rebindView runs the base rebind first and then walks the payloads in list order.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetScrollPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

class TabSnippetViewRenderer(
    val interaction: TabSnippetInteraction? = null,
    val viewPager: ViewPager? = null,
    val setDelayedListener: Boolean = false
) :
    ViewWidthRenderer<TabSnippetData>(TabSnippetType5Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetData> {
        val context = parent.context
        val snippet = TabSnippetLayout2(context)
        // The flag defaults to false and is set before the listener is attached.
        snippet.setListenerAfterSetData = setDelayedListener
        snippet.listener = interaction
        snippet.setupWithViewPager(viewPager)
        snippet.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view is passed as both arguments of DataViewHolder.
        return DataViewHolder(snippet, snippet)
    }

    override fun rebindView(
        item: TabSnippetData,
        holder: DataViewHolder<TabSnippetData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // An empty payload list leaves only the base rebind, and payload types not matched below
        // are ignored.
        payloads.forEach {
            if (it is BaseTabSnippetScrollPayload) {
                (holder?.itemView as? TabSnippetLayout2)?.let { layout -> TabSnippetLayout2.onTabPositionChanged(layout, it.position) }
            } else if (it is TabSnippetLayout2.Companion) {
                (holder?.itemView as? TabSnippetLayout2)?.getChildAt(0)?.let {
                    if (it is ZTabSnippetType5) {
                        // The as? cast yields null when item is not TabSnippetType5Data, and that
                        // null is passed on to bindTabItems.
                        it.bindTabItems(item as? TabSnippetType5Data)
                    }
                }
            }
        }
    }
}
