/*
 * Holder for type-72 image-text snippets that forwards window attach and detach callbacks to the
 * wrapped snippet, which also serves the base class as item view and data binder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72

class V2ImageTextType72ViewHolder(val imageTextSnippet: ImageTextSnippet) :
    WindowAwareViewHolder<V2ImageTextSnippetDataType72>(imageTextSnippet, imageTextSnippet) {
    override fun onAttachToWindow() {
        imageTextSnippet.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        imageTextSnippet.onDetachFromWindow()
    }
}
