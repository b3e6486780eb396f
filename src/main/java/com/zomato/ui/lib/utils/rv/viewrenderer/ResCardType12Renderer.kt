/*
 * Wraps a ZV2ResCardType12Snippet as a window-aware list holder, using the snippet as both row
 * view and binder and passing window attach and detach callbacks straight to it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12Snippet

class ResCardType12Renderer(private val snippet: ZV2ResCardType12Snippet) :
    WindowAwareViewHolder<ZV2ResCardData12>(snippet, snippet) {
    override fun onAttachToWindow() {
        snippet.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        snippet.onDetachFromWindow()
    }
}
