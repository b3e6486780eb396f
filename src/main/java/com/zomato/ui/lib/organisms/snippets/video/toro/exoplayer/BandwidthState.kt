/*
 * Shared running-average bitrate per key, plus the active key and its sample count.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

object BandwidthState {
    val bandwidthByKey = HashMap<String, Long>()
    var currentKey: String = ""
    var requestCount = 0L
}
