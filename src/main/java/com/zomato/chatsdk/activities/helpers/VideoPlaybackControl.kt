/*
 * Lets callers ask whether video is playing and stop it.
 */
package com.zomato.chatsdk.activities.helpers

interface VideoPlaybackControl {
    fun isPlaying(): Boolean

    fun stopPlayback()
}
