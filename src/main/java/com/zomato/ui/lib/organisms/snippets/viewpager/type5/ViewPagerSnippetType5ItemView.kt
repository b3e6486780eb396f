package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetViewHolder

/**
 * One page of the type 5 view pager: holds a [ViewPagerSnippetType5View2] and binds it with the
 * page's item when that item is a ViewPagerSnippetType5ItemData.
 */
class ViewPagerSnippetType5ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewPagerSnippetViewHolder(context, attrs, defStyleAttr) {

    private val pageView = ViewPagerSnippetType5View2(context)

    init {
        addView(pageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: BaseViewPagerItemData?) {
        pageView.setData(data as? ViewPagerSnippetType5ItemData)
    }
}
