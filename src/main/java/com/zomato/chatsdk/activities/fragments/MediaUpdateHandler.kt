/*
 * Applies a media update, keyed by message id, to a message already held by the chat adapter. The
 * found item is patched in place as a ChatBubbleItem, a ChatBubbleData, both or neither, depending
 * on which casts succeed, and unknown ids are ignored.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.ui.atomiclib.data.image.ImageData2

class MediaUpdateHandler(
    private val fragment: ChatMainWindowFragment
) : (Pair<String, MediaMetaData>) -> Unit {

    override fun invoke(pair: Pair<String, MediaMetaData>) {
        val chatAdapter = fragment.chatWindow
        val (id, mediaMetaData) = pair
        val (position, data) = chatAdapter.findMessageById(id) ?: return

        val oldData = data as? ChatBubbleItem
        oldData?.let {
            // New values win and old ones fill the gaps: if the update has no width and the old
            // image had 200, the width stays 200. A URL missing on both sides becomes an empty
            // string.
            it.image = ImageData2(
                url = mediaMetaData.outputImagePath ?: oldData.image?.url.orEmpty(),
                width = mediaMetaData.width ?: oldData.image?.width,
                height = mediaMetaData.height ?: oldData.image?.height
            )
            it.clearMedia()

            // Only a new output path triggers a targeted rebind through a URL payload, so
            // size-only changes do not notify the adapter.
            mediaMetaData.outputImagePath?.let { path ->
                chatAdapter.universalAdapter?.notifyItemChanged(
                    position,
                    ImageBubbleVR.ImageBubblePayload.UrlPayload(path)
                )
            }
        }

        (data as? ChatBubbleData)?.let {
            // If there is no media key, or no entry with that key, the bubble is left unchanged.
            val mediaKey = mediaMetaData.mediaKey ?: return@let
            val item = it.mediaList?.find { ip ->
                ip.key == mediaKey
            } ?: return@let

            val oldMetaData = item.mediaMetaData
            // The icon URL prefers the update's imagePath, while the stored path below prefers
            // outputImagePath.
            val url = mediaMetaData.imagePath ?: oldMetaData?.outputImagePath ?: ""
            val width = mediaMetaData.width ?: oldMetaData?.width
            val height = mediaMetaData.height ?: oldMetaData?.height

            item.icon = ImageData2(url = url, width = width, height = height)
            item.path = mediaMetaData.outputImagePath ?: mediaMetaData.imagePath ?: item.path
            item.isProcessed = true
        }
    }
}
