package com.zomato.ui.lib.utils

import android.view.View

/**
 * Fade-in and fade-out for a view whose visibility the caller switches: [show] runs the caller's
 * block first (to make the view visible) and fades it in; [hide] fades it out and runs the block
 * at the end (to hide it), then restores the alpha for the next show.
 */
object ViewAnimUtils {

    private const val DURATION_MS = 200L

    fun show(view: View, onStart: () -> Unit) {
        view.animate().cancel()
        view.alpha = 0f
        onStart()
        view.animate().alpha(1f).setDuration(DURATION_MS).start()
    }

    fun hide(view: View, onEnd: () -> Unit) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction {
            onEnd()
            view.alpha = 1f
        }.start()
    }
}
