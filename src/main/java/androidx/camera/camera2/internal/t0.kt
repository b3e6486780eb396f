/*
 * Runs one of three deferred actions chosen by mode, each using the stored timestamp and payload.
 * Mode 0 calls the owner's b only when the owner's h still equals the timestamp captured at
 * creation; otherwise the runnable does nothing. Mode 1 passes the timestamp to C of the
 * listener's field b. Any other mode, which the two-argument constructor sets as 2, updates the
 * shared app-event session state for the named activity and may schedule follow-up work.
 */
package androidx.camera.camera2.internal

import android.os.Bundle

import java.util.concurrent.TimeUnit

/**
 * Runnable whose [mode] selects which delayed action runs with [payload] and [timestamp].
 */
class t0 : Runnable {
    @JvmField val mode: Int
    @JvmField val timestamp: Long
    @JvmField val payload: Any

    /**
     * Builds the activity form: mode 2 with the activity name as payload.
     */
    constructor(timestamp: Long, activityName: String) {
        mode = 2
        this.timestamp = timestamp
        payload = activityName
    }

    constructor(payload: Any, timestamp: Long, mode: Int) {
        this.mode = mode
        this.payload = payload
        this.timestamp = timestamp
    }

    override fun run() {
        when (mode) {
            0 -> {
                val owner = payload as w0
                val h = owner.h
                if (timestamp == h) {
                    owner.b()
                }
            }
            1 -> {
                val listener = payload as androidx.media3.exoplayer.audio.g_2.a_2
                val b = listener.b
                b.C(timestamp)
            }
            else -> {
                val time = timestamp
                val activityName = payload as String
                // Creates the shared session lazily with this time when none exists, then stamps
                // its b with the time.
                if (com.facebook.appevents.internal.b_2.g == null) {
                    com.facebook.appevents.internal.b_2.g = com.facebook.appevents.internal.i_2(time, null)
                }
                val session = com.facebook.appevents.internal.b_2.g
                if (session != null) {
                    session.b = time
                }
                // Schedules s0 only while the counter in f is zero or below, delaying it by the
                // settings' b or by 60 seconds when settings are null; the handle is stored in d
                // under lock e.
                if (com.facebook.appevents.internal.b_2.f.get() <= 0) {
                    val task = s0(time, activityName)
                    val lock = com.facebook.appevents.internal.b_2.e
                    synchronized(lock) {
                        val executor = com.facebook.appevents.internal.b_2.c
                        val settings = com.facebook.internal.q.b(com.facebook.f_2.b())
                        com.facebook.appevents.internal.b_2.d = executor.schedule(
                            task,
                            (settings?.b ?: 60).toLong(),
                            TimeUnit.SECONDS
                        )
                    }
                }
                val previousTime = com.facebook.appevents.internal.b_2.j
                // The gap is divided by 1000 with truncation: a previous time of 10000 and a time
                // of 12500 give 2. A previous time of 0 or below gives 0, which skips the event.
                var timeSpent = if (previousTime > 0) (time - previousTime) / 1000 else 0L
                val context = com.facebook.f_2.a()
                val settings = com.facebook.internal.q.f(com.facebook.f_2.b(), false)
                if (settings != null && settings.e && timeSpent > 0) {
                    val logger = com.facebook.appevents.n(context)
                    val bundle = Bundle(1)
                    bundle.putCharSequence("fb_aa_time_spent_view_name", activityName)
                    logger.a("fb_aa_time_spent_on_view", timeSpent.toDouble(), bundle)
                }
                val g = com.facebook.appevents.internal.b_2.g
                if (g != null) {
                    g.a()
                }
            }
        }
    }
}
