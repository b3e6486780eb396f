package com.elsavo.app.v2.base

import android.view.MotionEvent

/**
 * Motion event handler that does nothing.
 */
object MotionEventConsumer : (MotionEvent?) -> Unit {
    /**
     * Accepts null and ignores every event.
     */
    override fun invoke(ev: MotionEvent?) {}
}
