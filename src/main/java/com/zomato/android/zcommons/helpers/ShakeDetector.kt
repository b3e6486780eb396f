/*
 * Recognises a shake from a stream of three-axis sensor events, keeping its progress in fields
 * shared across calls. The lifecycle callbacks are all empty.
 */
package com.zomato.android.zcommons.helpers

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ShakeDetector : SensorEventListener, DefaultLifecycleObserver {

    private var lastEventTime: Long = 0
    private var firstShakeTime: Long = 0
    private var shakeCount = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    // Counts quick successive movements; the state resets once enough of them arrive in time
    // or when two of them are too far apart.
    override fun onSensorChanged(se: SensorEvent) {
        val x = se.values.get(0)
        val y = se.values.get(1)
        val z = se.values.get(2)
        // Movement is the change in the sum of the three axes, not in each axis. For example,
        // going from (1,2,3) to (8,9,9) gives |26-6| = 20, which is over 10. Opposite changes on
        // two axes cancel out.
        val totalMovement = Math.abs(x + y + z - lastX - lastY - lastZ)
        val currentTime = System.currentTimeMillis()
        if (totalMovement > SHAKE_PROGRESS_THRESHOLD) {
            if (firstShakeTime == 0L) {
                firstShakeTime = currentTime;
                lastEventTime = firstShakeTime;
            }
            // Each counted event must come within 200 ms of the last one. The x/y/z baseline moves
            // only on counted events, so weaker events are measured against the last counted
            // position.
            if ((currentTime - lastEventTime) < MAX_INTERVAL_PER_SHAKE) {
                lastEventTime = currentTime;
                shakeCount++;
                lastX = x;
                lastY = y;
                lastZ = z;
                // Five counted events within 400 ms of the first completes a shake. For example,
                // events at 0, 80, 160, 240 and 320 ms all qualify. Once 400 ms have passed, no
                // event completes a shake until a long gap resets the state.
                if (shakeCount >= SHAKE_THRESHOLD_TIMES
                    && (currentTime - firstShakeTime) < MAX_TIME_FOR_ALL_SHAKES
                ) {
                    firstShakeTime = 0L;
                    shakeCount = 0;
                    lastEventTime = 0L;
                    lastX = 0f;
                    lastY = 0f;
                    lastZ = 0f;
                }
            } else {
                // A gap of 200 ms or more drops all progress. The event that shows the gap is not
                // counted, and the next one is compared against a zero baseline.
                firstShakeTime = 0L;
                shakeCount = 0;
                lastEventTime = 0L;
                lastX = 0f;
                lastY = 0f;
                lastZ = 0f;
            }

        }
    }

    override fun onStart(owner: LifecycleOwner) {
      /* no-op */
    }

    override fun onCreate(owner: LifecycleOwner) {
      /* no-op */
    }

    override fun onResume(owner: LifecycleOwner) {
      /* no-op */
    }

    override fun onPause(owner: LifecycleOwner) {
      /* no-op */
    }

    override fun onStop(owner: LifecycleOwner) {
      /* no-op */
    }

    override fun onDestroy(owner: LifecycleOwner) {
      /* no-op */
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) { /* no-op */
    }

    companion object {
        private const val SHAKE_PROGRESS_THRESHOLD = 10f
        private const val MAX_INTERVAL_PER_SHAKE = 200L
        private const val SHAKE_THRESHOLD_TIMES = 5
        private const val MAX_TIME_FOR_ALL_SHAKES = 400L
    }
}
