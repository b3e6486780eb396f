/*
 * Extends VideoControlsAdapter around another controls listener. After each superclass call, it
 * updates this snippet's mute button and seekbar label the same way MediaSnippetType1ViewListener
 * does. Only these three callbacks are overridden; the adapter handles the rest.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.view.View

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsAdapter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

class MediaSnippetType1VisibilityHelper(
    listerner : VideoControlsListener,
    val view : MediaSnippetType1VideoView
) : VideoControlsAdapter(
    listerner
) {
    override fun updateMuteButtonVisibility() {
        // The superclass runs first, so this view's visibility wins over any change the wrapped
        // listener makes to the same button.
        super.updateMuteButtonVisibility()
        view.muteButton.visibility = if(view.videoVM?.getMuteButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun updateSeekbarTimeVisibility() {
        super.updateSeekbarTimeVisibility()
        view.seekbarTime.visibility = if(view.videoVM?.getSeekbarTimeVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        view.videoVM?.let {
            it.onSeekbarTimeVisibilityUpdated()
        }
    }

    override fun updateSeekbarTime() {
        super.updateSeekbarTime()
        view.seekbarTime.text = view.videoVM?.title
    }
}
