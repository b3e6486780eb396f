/*
 * Overrides setPlaybackActive so that an active state unmutes the player helper and an inactive
 * state mutes it; nothing happens when the helper is null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class ZV2ResCardVideoVM : VideoSnippet4VideoVM() {
    override fun setPlaybackActive(play: Boolean) {
        if (play) playerHelper?.unmute() else playerHelper?.mute()
    }
}
