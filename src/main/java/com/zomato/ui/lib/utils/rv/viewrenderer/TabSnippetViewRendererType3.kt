/*
 * Creates TabSnippetLayout2 rows for TabSnippetType3Data with the same listener, ViewPager and
 * full-width, wrap-height setup as the type-5 renderer. It never sets setListenerAfterSetData and
 * has no payload handling, so rebinds go through the base renderer alone.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data

class TabSnippetViewRendererType3(
    val interaction: TabSnippetInteraction? = null,
    val viewPager: ViewPager? = null
    ) : ViewWidthRenderer<TabSnippetData>(TabSnippetType3Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetData> {
        val context = parent.context
        val snippet = TabSnippetLayout2(context)
        snippet.listener = interaction
        // The pager defaults to null and is handed over unchanged, so every holder from one
        // renderer links to the same pager.
        snippet.setupWithViewPager(viewPager)
        snippet.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippet, snippet)
    }
}
