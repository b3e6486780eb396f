/*
 * Wraps a type 47 snippet view as a list view holder that stops the view's timeline animation when
 * the row is detached.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.zomato.ui.atomiclib.utils.rv.interfaces.CollectWithLifecycle
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

class ZV3ImageTextViewRendererType472(
    private val snippetView: V3ImageTextSnippet47View
) :
    DataViewHolder<V3ImageTextSnippetDataType47>(snippetView, snippetView),
    AttachAwareViewRenderer,
    CollectWithLifecycle {

    override fun onAttachToWindow() {
        // Nothing to do when attached.
    }

    override fun onDetachFromWindow() {
        // onAttachToWindow does not restart the animator, so a reattached row stays stopped unless
        // it is started elsewhere.
        snippetView.timelineAnimator.stop()
    }
}
