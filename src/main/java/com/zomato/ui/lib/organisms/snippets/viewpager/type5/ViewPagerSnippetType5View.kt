/*
 * The type 5 pager view: the base snippet class does the paging, and this class only supplies the
 * matching adapter.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetBase
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetBaseAdapter

class ViewPagerSnippetType5View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ViewPagerSnippetBase(ctx, attrs, defStyleAttr) {
    /**
     * filterIsInstance drops every element that is not a BaseViewPagerItemData, so a list like
     * [item, null, "x"] reaches the adapter as [item] alone.
     */
    override fun createAdapter(data: List<*>): ViewPagerSnippetBaseAdapter = ViewPagerSnippetType5Adapter(data.filterIsInstance<BaseViewPagerItemData>())
    /**
     * The view needs no setup beyond the base class, so this does nothing.
     */
    override fun setupView(view: View) {}
}
