/*
 * Video view-model for the top header, built on the shared media video VM. It adds thumbnail
 * hiding on player state changes and ignores stop events.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.View
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

class ResTopHeaderVideoViewHolder(
        view: MediaSnippetType1VideoView,
        data: MediaSnippetType1VideoData,
        val header: ResTopHeaderView,
        listener: ResTopHeaderVideoListener
) : MediaSnippetType1VideoVM(view, data, listener) {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The superclass handles the state change first; after that the thumbnail is hidden only
        // for state 3, and nothing here makes it visible again.
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // Hide the thumbnail once the player is ready
        if (playbackState == 3) {
            header.thumbnailImage?.visibility = View.GONE
        }
    }

    /**
     * This override has an empty body, so a stop triggers no action from this class.
     */
    override fun onVideoStopped() { }
}
