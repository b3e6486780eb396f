package com.elsavo.app.hpuikit.utilities

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/*
 * A short click block per view, so that a second tap (or a check change fired by the first) right
 * after a handled one is ignored.
 */

/** The time (elapsed realtime, ms) until which each blocked view ignores clicks. */
private val clickBlockedUntil = WeakHashMap<View, Long>()

/** Whether this view is still inside the block set by [blockClicksTemporarily]. */
fun View.isClickBlocked(): Boolean =
    (clickBlockedUntil[this] ?: 0L) > SystemClock.elapsedRealtime()

/** Ignores clicks on this view for the next [durationMillis] ms. */
fun View.blockClicksTemporarily(durationMillis: Long = 500L) {
    clickBlockedUntil[this] = SystemClock.elapsedRealtime() + durationMillis
}
