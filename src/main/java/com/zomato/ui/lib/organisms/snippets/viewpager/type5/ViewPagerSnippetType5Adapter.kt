/*
 * Supplies pages for the type 5 pager. The base adapter keeps the item list, and createView
 * returns a new ViewPagerSnippetType5ItemView holder on each call.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetBaseAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetViewHolder

class ViewPagerSnippetType5Adapter(items: List<BaseViewPagerItemData>) : ViewPagerSnippetBaseAdapter(items) {
    /**
     * No view is reused here; every call builds a fresh item view from the given context.
     */
    override fun createView(context: Context): ViewPagerSnippetViewHolder {
        return ViewPagerSnippetType5ItemView(context)
    }
}
