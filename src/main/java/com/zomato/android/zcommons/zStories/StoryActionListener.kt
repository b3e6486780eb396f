package com.zomato.android.zcommons.zStories

/**
 * What the stories parent tells the story page it hosts: the story has started, the page was
 * shown or hidden (playback on or off), and the stories are being dismissed.
 */
interface StoryActionListener {
    fun onStoryStarted()
    fun onPlaybackStateChanged(isPlaying: Boolean)
    fun onDismiss()
}
