/*
 * Forwards an observed event name and optional parameter map to the chat UI kit provider's
 * sendEvent. When the audio player's audio data has a senderId, it first adds that senderId to the
 * map as internal_message_id.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.lifecycle.ChangeObserver

internal class AnalyticsEventObserver<T>(private val snippet: AudioPlayerView2) : ChangeObserver<T> {
    override fun onChanged(t: T) {
        val analyticsData = t as Pair<String, java.util.HashMap<String, Any?>?>
        val internalMessageId = snippet.audioData?.senderId
        if (internalMessageId != null) {
            // This writes into the observed map itself, so the key stays in that map after the
            // event is sent.
            analyticsData.second?.put("internal_message_id", internalMessageId)
        }
        // The provider takes text values only; params without a value are left out.
        val props = HashMap<String, String>()
        analyticsData.second?.forEach { (key, value) -> if (value != null) props[key] = value.toString() }
        ChatUiKitAccessor.getProvider().sendEvent(analyticsData.first, props)
    }
}
