package com.facebook.internal

import android.view.View

/**
 * The app's posted view actions; [kind] selects what
 * [target] is and what runs.
 */
class RequestLayoutAction(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The date range sheet's parent lays out again once the sheet's peek height is set.
            13 -> (target as View).requestLayout()
        }
    }
}
