/*
 * Sends a batch of picked media items one at a time, in list order, through ChatMainViewModel. For
 * each item it builds image or video metadata on the IO dispatcher. If that yields null, it falls
 * back to a bare MediaMetaData holding the item's uri. Each item gets a fresh random message id,
 * images are added as the user's own message first, and every item then goes to sendMediaMessage
 * with the reply data, media caption and index shared by the whole batch.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.utils.MediaUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMultipleImagesCoroutine(
    private val mediaItems: List<LocalMediaItem>,
    private val chatViewModel: ChatMainViewModel,
    private val inputCaption: String?,
    private val inputType: ReplyData?,
    private val inputMediaCaption: String?,
    private val inputIndex: Int?,
) {
    suspend operator fun invoke() {
        // The caption rides only on the last item: for three items, only index 2 gets inputCaption
        // and the others get null.
        for (item in mediaItems.withIndex()) {
            // The suspend loop awaits each item's metadata before moving on, so sends happen
            // strictly in sequence.
            val mData = withContext(Dispatchers.IO) {
                if (item.value.mediaType == MediaType2.IMAGE) {
                    MediaUtils2.createImageMetaData(item.value.uri)
                } else {
                    MediaUtils2.createVideoMetaData(item.value.duration, item.value.uri)
                }
            }
            val resultMetaData = mData?.apply {
                this.mediaType = item.value.mediaType
                // Keeps any path the metadata builder set and fills in the item's uri only when it
                // left none.
                if (this.imagePath == null) {
                    this.imagePath = item.value.uri
                }
            } ?: MediaMetaData(imagePath = item.value.uri)
            val text = if (item.index == mediaItems.lastIndex) inputCaption else null
            val messageId = MediaUtils2.generateRandomId()
            // A picked image is shown at once as the user's own bubble, as a document is (sendPdf).
            if (item.value.mediaType == MediaType2.IMAGE) chatViewModel.addOwnMessage(messageId,
                ImageMessageData(null, text, resultMetaData.height, null, resultMetaData.width, resultMetaData.outputImagePath ?: resultMetaData.imagePath), "image")
            chatViewModel.sendMediaMessage(
                mediaUploadObject = resultMetaData,
                text = text,
                internalMessageId = messageId,
                inputType,
                inputMediaCaption,
                inputIndex,
                mediaSourceType = item.value.mediaType,
                false,
            )
        }
    }
}
