package com.zomato.android.zmediakit.video.model

import java.io.Serializable

/**
 * A null seekBarColor falls back to the theme colour. Autoplay only happens when autoPlay is
 * exactly true.
 */
class VideoPlaybackOptions(
    val seekBarColor: Int?,
    val autoPlay: Boolean?
) : Serializable
