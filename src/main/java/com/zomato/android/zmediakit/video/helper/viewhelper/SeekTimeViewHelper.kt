package com.zomato.android.zmediakit.video.helper.viewhelper

/**
 * The "current / total" time text of the video player, driven by the player view through init
 * and positionUpdate.
 */
interface SeekTimeViewHelper {
    fun styleBackground()

    fun updateTimeText(currentMs: Long, totalMs: Long)

    fun init() = styleBackground()

    fun positionUpdate(currentPos: Long, duration: Long) = updateTimeText(currentPos, duration)
}
