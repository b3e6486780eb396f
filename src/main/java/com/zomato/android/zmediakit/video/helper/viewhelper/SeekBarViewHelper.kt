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

    /** Before any duration is known the bar does not seek; setMaxProgress enables it. */
    fun init() = disableSeek()

    /** The bar's tint (tintProgress). */
    fun color(color: Int) = tintProgress(color)

    /** A playback position report (animateProgress). */
    fun onProgress(position: Long) = animateProgress(position)

    /** A seek position change (animateProgress). */
    fun updateSeekPosition(position: Long) = animateProgress(position)

    /** Stopping the updates settles the bar on the player's position (onPause); starting needs nothing. */
    fun startOrStopUpdate(start: Boolean) {
        if (!start) onPause()
    }
}
