/*
 * Ignores the reachability flag and reports the bound audio message's id, url and key through
 * trackEvent.
 */
package com.zomato.chatsdk.chatuikit.snippets

class DownloadClickAction(val host: AudioPlayerView2) : (Boolean) -> Unit {
    override fun invoke(offlineReachableStatus: Boolean) {
        host.audioData?.let { data ->
            host.interaction?.trackEvent(
                data.messageId,
                data.url,
                data.key
            )
        }
    }
}
