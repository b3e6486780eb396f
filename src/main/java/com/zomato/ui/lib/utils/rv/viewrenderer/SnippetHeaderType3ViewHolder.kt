/*
 * A WindowAwareViewHolder around a SnippetHeaderType3View, passed as both constructor arguments.
 * It forwards the holder's window attach and detach callbacks straight to the header's own
 * onAttachToWindow and onDetachFromWindow.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

class SnippetHeaderType3ViewHolder(val header: SnippetHeaderType3View) :
    WindowAwareViewHolder<SnippetHeaderType3Data>(header, header) {
    override fun onAttachToWindow() {
        header.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        header.onDetachFromWindow()
    }
}
