/*
 * Binds ViewPagerV2Data to a holder backed by a BillBoardType1Pager and implements
 * AttachAwareViewRenderer, so whatever drives that interface can notify the pager of window attach
 * and detach.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1Pager

/**
 * Attach and detach are forwarded to the pager view, which is the holder's delegate.
 */
class ViewPager2SnippetViewRenderer(delegate: BillBoardType1Pager) :
    DataViewHolder<ViewPagerV2Data>(delegate, delegate), AttachAwareViewRenderer {


    /**
     * The cast holds because the constructor only accepts a BillBoardType1Pager as the delegate.
     */
    override fun onAttachToWindow() {
        (delegate as BillBoardType1Pager).onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        (delegate as BillBoardType1Pager).onDetachFromWindow()
    }
}
