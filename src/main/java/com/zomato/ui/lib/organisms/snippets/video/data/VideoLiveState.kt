/*
 * Exposes a video's live flag, which can also be read as isLive.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

interface VideoLiveState : Serializable {
    val live: Boolean

    val isLive: Boolean
        get() = live
}
