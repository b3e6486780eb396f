package com.application.services.uikit.utils

import android.view.View

/** Stops a header's progress timer when its bar leaves the window. */
class ProgressAttachListener(private val timer: ProgressCountdownTimer) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        timer.cancel()
    }
}
