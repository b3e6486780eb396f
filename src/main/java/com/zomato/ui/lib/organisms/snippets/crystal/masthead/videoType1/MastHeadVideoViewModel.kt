/*
 * A view model for the masthead video that subclasses MediaSnippetType1VideoVM.
 * MastHeadVideoType1View.setVideoItem creates it, and its one override passes player state changes
 * to the parent unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

class MastHeadVideoViewModel(
    view: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    listener: MediaSnippetType1VideoVM.MediaSnippetType1VideoListener
): MediaSnippetType1VideoVM(view, data, listener) {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

}
