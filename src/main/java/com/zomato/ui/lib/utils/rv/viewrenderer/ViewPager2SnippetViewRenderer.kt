package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1Pager

/**
 * Attach and detach are forwarded to the pager view. The delegate is kept in a private field
 * because the constructor parameter is not a property.
 */
class ViewPager2SnippetViewRenderer(delegate: BillBoardType1Pager) :
    DataViewHolder<ViewPagerV2Data>(delegate), AttachAwareViewRenderer {

    private val delegate: BillBoardType1Pager = delegate

    override fun onAttachToWindow() {
        delegate.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        delegate.onDetachFromWindow()
    }
}
