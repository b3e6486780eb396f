/*
 * Video view model for the card that mutes the player helper when playback is inactive, unmutes it
 * when active, and answers false to isNotLiveVideo.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class ResCardVideoViewModel: VideoSnippet4VideoVM() {
    override fun setPlaybackActive(b: Boolean) {
        if (b) {
            playerHelper?.unmute()
        } else {
            playerHelper?.mute()
        }
    }

    override fun isNotLiveVideo(): Boolean {
        return false
    }
}
