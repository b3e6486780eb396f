package com.facebook.internal

import android.view.View

/**
 * The app's posted view actions under the generated name its screens use; [kind] selects what
 * [target] is and what runs.
 */
class i_2(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The date range sheet's parent lays out again once the sheet's peek height is set.
            13 -> (target as View).requestLayout()
        }
    }
}
