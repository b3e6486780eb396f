/*
 * Implements the audio player listener with no behaviour, for snippets whose events need no
 * handling. Every callback is empty, text translation gives null, and action resolution gives a
 * null value paired with false.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.AudioBubbleState
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.KeyedData
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerView2

class EmptyChatSnippetListener : AudioPlayerView2.AudioPlayerListener {
    override fun onProgress(bubble: ChatBubbleData2, progress: Float) {

    }

    override fun onAudioDataUpdated(audioData: AudioBubbleState) {

    }

    override fun onBubbleClick(data: ChatBubbleData2) {

    }

    override fun onBubbleLongClick(data: ChatBubbleData2) {

    }

    override fun onReplyClick(data: ChatBubbleData2) {

    }

    override fun onTextUpdated(hexCode: String) {

    }

    /**
     * Nothing is cached here, so every text answers null.
     */
    override fun translateText(text: String?): String? = null

    /**
     * Reports every action as unresolved, whatever data or action is passed.
     */
    override fun resolveAction(data: KeyedData, action: String?): Pair<String?, Boolean> {
        return Pair(null, false)
    }

    /**
     * Events are dropped here, so nothing passed to this listener is tracked.
     */
    override fun trackEvent(
        event: String?,
        path: String?,
        payload: String?
    ) {

    }
}
