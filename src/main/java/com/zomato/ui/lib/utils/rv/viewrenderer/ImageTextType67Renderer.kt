/*
 * Wraps a V2ImageTextSnippetType67View as a DataViewHolder. As a window attach listener, it relays
 * each attach and detach callback straight to that view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View

/**
 * Despite its name, interaction is the snippet view itself, and it also serves as the holder's
 * item view.
 */
class ImageTextType67Renderer(val interaction: V2ImageTextSnippetType67View) :
    DataViewHolder<V2ImageTextSnippetType67Data>(interaction), WindowAttachListener, AttachAwareViewRenderer {

    override fun onAttachToWindow() {
        interaction.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        interaction.onDetachFromWindow()
    }

}
