package com.zomato.ui.atomiclib.utils.video

/**
 * A view that plays media with sound and follows the list's sound setting.
 */
interface SoundStateHandler {
    fun setSoundState(soundEnabled: Boolean)
}
