package com.zomato.android.zmediakit.video.helper.viewhelper

/**
 * The play/pause control of the video player. The player view drives it through init,
 * addOnPlayClickedListener, onPlay and onPause; an implementation supplies the icon work.
 */
interface PlayButtonViewHelper {
    fun bindClick()

    fun showPauseIcon()

    fun showPlayIcon()

    fun styleIcon()

    fun init() = styleIcon()

    fun addOnPlayClickedListener() = bindClick()

    /**
     * While playing the control offers pause.
     */
    fun onPlay() = showPauseIcon()

    /**
     * While paused or stopped the control offers play (the start button).
     */
    fun onPause() = showPlayIcon()
}
