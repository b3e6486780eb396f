/*
 * A video view model that resumes only when the attached player reports that it can play. It uses
 * the default player config and turns playback activity into mute or unmute.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlayerConfig

open class ZV3ImageTextSnippetType50VM : VideoSnippet4VideoVM() {
    override fun resumePlayer() {
        // A null player counts as not playable, so nothing resumes.
        if (toroPlayer?.canPlay() == true) {
            super.resumePlayer()
        }
    }

    override val playerConfig: PlayerConfig get() = PlayerConfig.DEFAULT

    override fun setPlaybackActive(value: Boolean) {
        if (value) playerHelper?.unmute() else playerHelper?.mute()
        uiController?.onSoundStateChanged()
    }
}
