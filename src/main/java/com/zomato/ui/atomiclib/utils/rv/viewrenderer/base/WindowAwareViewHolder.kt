/*
 * Base holder that combines RecyclerView.ViewHolder with attach-aware callbacks, which do nothing
 * unless overridden, and routes setData to a delegate. Because setData is final, subclasses can
 * change binding only through the delegate.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

abstract class WindowAwareViewHolder<D>(v: View, val delegate: DataBindable<D>) :
    RecyclerView.ViewHolder(v), AttachAwareViewRenderer, DataBindable<D> {
    override fun onAttachToWindow() {}
    override fun onDetachFromWindow() {}

    final override fun setData(data: D?) {
        delegate.setData(data)
    }
}
