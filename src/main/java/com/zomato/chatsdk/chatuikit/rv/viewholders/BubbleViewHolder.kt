package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.ZiaInteractiveBubbleView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

/**
 * Passes data to the delegate and window attach events to the bubble. Bubbles that do not
 * implement AttachAwareViewRenderer ignore those events.
 */
class BubbleViewHolder<D>(
    val view: ZiaInteractiveBubbleView,
    val delegate: DataBindable<in D>
) : RecyclerView.ViewHolder(view), DataBindable<D>, AttachAwareViewRenderer {

    override fun onAttachToWindow() {
        val bubble = view
        if (bubble is AttachAwareViewRenderer) {
            bubble.onAttachToWindow()
        }
    }

    override fun onDetachFromWindow() {
        val bubble = view
        if (bubble is AttachAwareViewRenderer) {
            bubble.onDetachFromWindow()
        }
    }

    override fun setData(data: D?) {
        delegate.setData(data)
    }
}
