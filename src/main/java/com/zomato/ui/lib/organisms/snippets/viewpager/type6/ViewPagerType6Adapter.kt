/*
 * Supplies the type 6 pager with its page views: the base adapter holds the list of combined
 * items, and each page it asks for is built here as a ViewPagerType6CombinedItem.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemView

class ViewPagerType6Adapter(
    items: List<ViewPagerSnippetType6CombinedItemData>
) : BaseViewPagerAdapter<ViewPagerSnippetType6CombinedItemData>(items) {
    override fun createView(context: Context): BaseViewPagerItemView<ViewPagerSnippetType6CombinedItemData> {
        return ViewPagerType6CombinedItem(context)
    }
}
