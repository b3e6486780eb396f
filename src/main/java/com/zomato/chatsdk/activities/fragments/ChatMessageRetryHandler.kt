/*
 * Updates a chat message after a media download attempt, keyed by the message's internal id. The
 * input packs the internal id and local file path, then the auto-download flag and a media key. A
 * missing path or id counts as failure: a retry toast shows and, if the id is known, the bubble's
 * download state is cleared with stop or done payloads. Otherwise the bubble is rebound with
 * payloads that carry its data. The type checks are independent, so an item matching several types
 * gets every matching update.
 */
package com.zomato.chatsdk.activities.fragments

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.AudioBubbleState
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleDataImpl
import com.zomato.chatsdk.chatuikit.data.MessageStyleListener
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.rv.renderers.BubbleDataRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.KeyedSnippetRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.SnippetBubbleVR

class ChatMessageRetryHandler(val fragment: ChatMainWindowFragment) :
        (Pair<Pair<String?, String?>, Pair<Boolean, String?>>) -> Unit {

    override fun invoke(data: Pair<Pair<String?, String?>, Pair<Boolean, String?>>) {
        val internalId = data.first.first
        val fileLocalUrl = data.first.second
        val isAutoDownload = data.second.first
        val mediaKey = data.second.second

        // The file path is only checked for null here; it is not passed on.
        if (fileLocalUrl == null || internalId == null) {
            showToastIfAdded(
                fragment,
                ChatUiKitAccessor.getStringResource(R.string.chat_sdk_retry_toast)
            )
            // Without an id there is no message to look up, so only the toast is shown.
            if (internalId != null) {

                // The lookup result's first is used as the adapter position and second as the
                // bubble data; an unknown id skips all updates.
                fragment.chatWindow.findMessageByInternalId(internalId)?.apply {

                    (second as? AudioBubbleState)?.let {
                        // Clears the downloading flag and notifies with a playback-stop payload
                        // instead of a rebind.
                        it.isDownloading = false
                        fragment.chatWindow.universalAdapter?.notifyItemChanged(
                                first,
                                ChatBubbleRenderer.BubbleEvent.PlaybackStopEvent
                        )
                    }

                    (second as? DocBubbleDataImpl)?.let {
                        it.isDownloading = false
                        fragment.chatWindow.universalAdapter?.notifyItemChanged(first)
                    }

                    (second as? MessageStyleListener)?.let {
                        // Collapses the message before signalling that the download is done.
                        it.setExpanded(false)
                        fragment.chatWindow.universalAdapter?.notifyItemChanged(
                                first,
                                BubbleDataRenderer.BubbleInteraction.DownloadDonePayload
                        )
                    }

                    (second as? ChatBubbleData)?.let {
                        // Only the media entry whose key matches is reset; other entries keep
                        // their state. Nothing is notified when the key is null or empty.
                        if(!mediaKey.isNullOrEmpty()) {
                            it.mediaList?.forEach {
                                if (it.key == mediaKey) {
                                    it.isDownloading = false
                                }
                            }
                            // The same key is sent twice for one position, once in each renderer's
                            // payload type.
                            fragment.chatWindow.universalAdapter?.notifyItemChanged(
                                    first,
                                    KeyedSnippetRenderer.SnippetPayload.KeyPayload(mediaKey!!)
                            )
                            fragment.chatWindow.universalAdapter?.notifyItemChanged(
                                    first,
                                    SnippetBubbleVR.SnippetPayload.KeyPayload(mediaKey)
                            )
                        }
                    }
                }
            }
        } else {

            // Success path: both the id and the path are present.
            fragment.chatWindow.findMessageByInternalId(internalId)?.apply {

                (second as? AudioBubbleState)?.let {
                    it.isDownloading = false
                    // The rebind event carries the bubble state and the auto-download flag.
                    fragment.chatWindow.universalAdapter?.notifyItemChanged(
                            first,
                            ChatBubbleRenderer.BubbleEvent.BubbleRebindEvent(it, isAutoDownload)
                    )
                }
                // A document is bound again as downloaded: its controls hide, and a tap opens it.
                (second as? DocBubbleDataImpl)?.let {
                    it.isDownloading = false
                    fragment.chatWindow.universalAdapter?.notifyItemChanged(first)
                }
                (second as? MessageStyleListener)?.let {
                    // Unlike the failure path, the payload carries the listener itself instead of
                    // a fixed done payload.
                    it.setExpanded(false)
                    fragment.chatWindow.universalAdapter?.notifyItemChanged(
                            first,
                            BubbleDataRenderer.BubbleInteraction.BubbleUpdatePayload(it)
                    )
                }
                (second as? ChatBubbleData)?.let {
                    // Same per-key reset and double notification as in the failure branch.
                    if(!mediaKey.isNullOrEmpty()) {
                        it.mediaList?.forEach {
                            if (it.key == mediaKey) {
                                it.isDownloading = false
                            }
                        }
                        fragment.chatWindow.universalAdapter?.notifyItemChanged(
                                first,
                                KeyedSnippetRenderer.SnippetPayload.KeyPayload(mediaKey!!)
                        )
                        fragment.chatWindow.universalAdapter?.notifyItemChanged(
                                first,
                                SnippetBubbleVR.SnippetPayload.KeyPayload(mediaKey!!)
                        )
                    }
                }
            }
        }
    }
}
