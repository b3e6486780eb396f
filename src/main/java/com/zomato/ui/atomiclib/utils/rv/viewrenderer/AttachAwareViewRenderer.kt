package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * A view holder that is told when its view is attached to and detached from the window.
 */
interface AttachAwareViewRenderer {
    fun onAttachToWindow()

    fun onDetachFromWindow()
}
