package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs the action once, just after the view has drawn its next frame (the first one, for a view
 * not yet shown); nothing runs for a null view.
 */
fun View?.runAfterRenderedOnFirstFrame(action: () -> Unit) {
    val view = this ?: return
    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (view.viewTreeObserver.isAlive) {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Posted, so it runs after this frame has been drawn.
            view.post { action() }
            return true
        }
    })
}
