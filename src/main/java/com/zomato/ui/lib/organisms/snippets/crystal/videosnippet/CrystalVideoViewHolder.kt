/*
 * Wraps a CrystalVideoSnippetType1View as a RecyclerView holder that can also receive lifecycle,
 * visibility and window-attach callbacks. The lifecycle and full-visibility hooks do nothing.
 * Window attach and detach are passed straight to the snippet, so it can react when the holder's
 * view enters or leaves the window.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAware
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer

internal class CrystalVideoViewHolder(val snippet: CrystalVideoSnippetType1View) :
    DataViewHolder<CrystalVideoSnippetDataType1>(snippet, snippet),
    HelperViewRenderer,
    CompletelyVisibleListener,
    LifecycleAware,
    WindowAttachListener {

    override fun addLifecycleObserver(lifeCycleState: Lifecycle.State) {
        // no-op
    }

    override fun removeLifecycleObserver(lifeCycleEvent: Lifecycle.Event) {
        // no-op
    }

    override fun onCompletelyVisible(payload: CompletelyVisiblePayload) {
        // no-op
    }

    override fun onAttachToWindow() {
        // Every attach is forwarded to the snippet without any filtering.
        snippet.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        // Detach is forwarded in the same way as attach, so the snippet sees every attach and
        // detach in pairs.
        snippet.onDetachFromWindow()
    }
}
