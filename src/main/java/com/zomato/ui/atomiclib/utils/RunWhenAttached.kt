package com.zomato.ui.atomiclib.utils

import android.view.View

/**
 * Runs the action with the view at once when it is attached to a window; otherwise runs it once,
 * when the view is next attached.
 */
fun <T : View> runWhenAttached(view: T?, action: (T) -> Unit) {
    view ?: return
    if (view.isAttachedToWindow) {
        action(view)
        return
    }
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)
            action(view)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    })
}
