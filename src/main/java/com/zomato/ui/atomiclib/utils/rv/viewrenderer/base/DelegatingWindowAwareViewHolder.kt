/*
 * View holder that forwards window attach and detach events to a separate AttachAwareViewRenderer
 * callback, while data binding still goes through the DataBindable passed to the parent.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

class DelegatingWindowAwareViewHolder<D>(
    view: View,
    data: DataBindable<D>,
    val windowAwareCallback: AttachAwareViewRenderer
) : WindowAwareViewHolder<D>(view, data) {
    override fun onAttachToWindow() {
        windowAwareCallback.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        windowAwareCallback.onDetachFromWindow()
    }
}
