package com.elsavo.app.v2.productdetails

import com.zomato.ui.lib.data.video.VideoConfig

/**
 * Whether the video plays with sound: the config's mute flag read the other way round (null while
 * the flag is unset). Setting it writes the mute flag.
 */
var VideoConfig.soundEnabled: Boolean?
    get() = muteEnabled?.let { it != 1 }
    set(value) {
        muteEnabled = if (value == true) 0 else 1
    }
