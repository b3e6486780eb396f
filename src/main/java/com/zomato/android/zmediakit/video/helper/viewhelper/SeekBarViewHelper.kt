package com.zomato.android.zmediakit.video.helper.viewhelper

/**
 * The seek bar of the video player: seeking by drag, its range and enabled state, its tint and
 * the progress it shows.
 */
interface SeekBarViewHelper {
    fun bindSeekListener()

    fun setControlsEnabled(enabled: Boolean)

    fun setMaxProgress(maxProgress: Long?)

    fun disableSeek()

    fun tintProgress(color: Int)

    fun animateProgress(progress: Long)

    fun onPause()

    fun addOnSeekBarStateListener() = bindSeekListener()
}
