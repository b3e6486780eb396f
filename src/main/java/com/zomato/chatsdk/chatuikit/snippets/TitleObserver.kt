/*
 * Shows each observed value, cast to a nullable String, as the host's playing-time text.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.lifecycle.ChangeObserver

class TitleObserver<T>(val host: AudioPlayerView2) : ChangeObserver<T> {
    override fun onChanged(t: T) {
        val title = t as String?
        host.playingTimeText?.text = title
    }
}
