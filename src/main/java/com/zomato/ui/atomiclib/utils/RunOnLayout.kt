package com.zomato.ui.atomiclib.utils

import android.view.View

/**
 * Runs [action] with this view once it has been laid out (before its next draw), so the action
 * sees the view's new size and children.
 */
fun <T : View> T.runOnLayout(action: (T) -> Unit) {
    val view = this
    ViewUtils2.runWhenLaidOut(view) { action(view) }
}
