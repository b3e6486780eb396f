package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

/**
 *  Unmutes the player while the item is in view and mutes it otherwise.
 * */
class NonAutoplayVideoViewModel : VideoSnippet4VideoVM() {
    /**
     * Always reports the video as live.
     */
    override fun isNotLiveVideo() = false
    override fun setPlaybackActive(isCurrentItemInView: Boolean) {
        // Does nothing when playerHelper is null.
        when(isCurrentItemInView) {
            true -> playerHelper?.unmute()
            false -> playerHelper?.mute()
        }
    }

}
