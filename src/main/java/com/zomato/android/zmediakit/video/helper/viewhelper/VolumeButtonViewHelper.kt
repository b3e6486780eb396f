package com.zomato.android.zmediakit.video.helper.viewhelper

/**
 * The mute toggle of the video player. The player view drives it through init,
 * addOnVolumeClickedListener, onMute and onUnMute; an implementation supplies the icon work.
 */
interface VolumeButtonViewHelper {
    fun bindClick()

    fun showSoundOn()

    fun showSoundOff()

    fun styleIcon()

    fun init() = styleIcon()

    fun addOnVolumeClickedListener() = bindClick()

    fun onMute() = showSoundOff()

    fun onUnMute() = showSoundOn()
}
