/*
 * Hosts type 6 pages in the base view pager, building its adapter from combined item pairs and
 * binding the middle container's items.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetBase

class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewPagerSnippetBase(ctx, attrs, defStyleAttr) {
    /**
     * Drops elements that are not combined items; for example, [combined, text, combined] yields a
     * two-page adapter.
     */
    override fun createAdapter(data: List<*>): BaseViewPagerAdapter<*> {
        return ViewPagerType6Adapter(data.filterIsInstance<ViewPagerSnippetType6CombinedItemData>())
    }

    override fun onViewInflated(view: View) {
        // not required
    }

    /** Shows the pages of the combined middle container. */
    fun setData(data: ViewPagerSnippetType6CombinedMiddleContainer?) = setItems(data?.items)
}
