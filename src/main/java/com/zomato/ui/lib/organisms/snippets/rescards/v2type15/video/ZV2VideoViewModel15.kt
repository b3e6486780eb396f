/*
 * Video view model for this card type; it reports every video as live and maps the playback flag
 * to mute calls.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class ZV2VideoViewModel15: VideoSnippet4VideoVM() {

    override fun isNotLiveVideo(): Boolean {
        return false
    }

    /**
     * true calls unmute and false calls mute; nothing happens while playerHelper is null.
     */
    override fun setPlaybackActive(toMute: Boolean) {
        if(toMute) {
            playerHelper?.unmute()
        } else {
            playerHelper?.mute()
        }
    }
}
