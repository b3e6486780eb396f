package com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper

/**
 * Told by [AudioFocusListener] when the playback has to stop because audio focus was lost.
 */
interface AudioFocusCallback {
    fun pausePlayback()
}
