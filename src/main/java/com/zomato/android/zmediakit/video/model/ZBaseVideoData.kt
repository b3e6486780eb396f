/*
 * Serializable holder for one video's URL, thumbnail URL and optional playback options.
 */
package com.zomato.android.zmediakit.video.model

import java.io.Serializable

class ZBaseVideoData : Serializable {

    var videoUrl: String? = null
    var thumbnailUrl: String? = null
    var playbackOptions: VideoPlaybackOptions? = null

}
