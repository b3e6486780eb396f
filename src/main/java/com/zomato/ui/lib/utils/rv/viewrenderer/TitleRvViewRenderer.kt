/*
 * Wraps a TitleViewHolder as a window-aware holder for TitleRvData, passing it as both view and
 * binder and relaying attach and detach events to it unchanged.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleViewHolder

class TitleRvViewRenderer(val viewHolder: TitleViewHolder) : WindowAwareViewHolder<TitleRvData>(viewHolder,viewHolder) {


    override fun onAttachToWindow() {
        viewHolder.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewHolder.onDetachFromWindow()
    }
}
