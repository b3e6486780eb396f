/*
 * Holds a ZiaInteractiveBubbleView in a RecyclerView row but hands binding to a separate
 * DataBindable delegate. Window attach and detach events go to the view itself, and only when it
 * implements AttachAwareViewRenderer; otherwise they are dropped.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.snippets.ZiaInteractiveBubbleView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

class DelegatingViewHolder<D>(
    val view: ZiaInteractiveBubbleView,
    val delegate: DataBindable<D>
) : RecyclerView.ViewHolder(view), DataBindable<D>, AttachAwareViewRenderer {
    /**
     * The holder does no binding of its own; the data, null included, goes straight to the
     * delegate.
     */
    override fun setData(data: D?) {
        delegate.setData(data)
    }

    override fun onAttachToWindow() {
        when (view) {
            is AttachAwareViewRenderer -> {
                view.onAttachToWindow()
            }
        }
    }

    override fun onDetachFromWindow() {
        when (view) {
            is AttachAwareViewRenderer -> {
                view.onDetachFromWindow()
            }
        }
    }
}
