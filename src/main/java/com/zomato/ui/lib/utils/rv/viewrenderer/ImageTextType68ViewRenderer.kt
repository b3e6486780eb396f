/*
 * Wraps a V2ImageTextSnippetType68View as the holder for V2ImageTextSnippetType68Data and relays
 * window attach and detach callbacks to that view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View

/**
 * The same view is passed as both the holder's view and its delegate.
 */
class ImageTextType68ViewRenderer(delegate: V2ImageTextSnippetType68View) :
    DataViewHolder<V2ImageTextSnippetType68Data>(delegate, delegate),
    WindowAttachListener,
    AttachAwareViewRenderer {
    /**
     * The cast holds because the constructor only accepts this view type as the delegate.
     */
    override fun onAttachToWindow() {
        (delegate as V2ImageTextSnippetType68View).onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        (delegate as V2ImageTextSnippetType68View).onDetachFromWindow()
    }
}
