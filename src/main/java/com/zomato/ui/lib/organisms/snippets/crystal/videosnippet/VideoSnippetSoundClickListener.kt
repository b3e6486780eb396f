/*
 * Handles taps on the video surface. A single tap shows the controls with animation, and other
 * taps toggle sound when the video's config permits muting.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View
import com.zomato.ui.lib.data.video.NetworkVideoData

class VideoSnippetSoundClickListener(val snippet: CrystalVideoSnippetType1View, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            SINGLE_TAP -> {
                snippet.animateControls(true, true)
            }
            else -> {
            // Only NetworkVideoData content has a videoConfig here; other media types leave this
            // null, so toggling is skipped.
            val mediaType = (snippet.snippetData?.videoData?.media?.content as? NetworkVideoData)?.videoConfig
            // Sound can only be toggled when the video config allows it
            if (mediaType?.showMute == 1) {
                // This passes the opposite of the current sound flag. With isSoundEnabled false,
                // isMute is true, and both setSoundState and the interaction receive true.
                val isMute = snippet.snippetData?.videoData?.isSoundEnabled == false
                snippet.setSoundState(isMute)
                snippet.interaction?.onMuteButtonClicked(isMute)
            }
        }
        }
    }
    companion object {
        const val SINGLE_TAP = 0
    }
}
