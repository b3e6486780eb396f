/*
 * An abstract base that holds only private state: a pointer state starting at IDLE, a last tap
 * time and a tracking flag.
 */
package com.elsavo.app.hpuikit

internal abstract class HPSimpleTwoFingerDoubleTapDetector() {
    private var pointerState = IDLE.toByte()
    private var lastTapTime: Long = 0
    private var isTracking = false

    companion object {
        private const val IDLE = 0
    }
}
