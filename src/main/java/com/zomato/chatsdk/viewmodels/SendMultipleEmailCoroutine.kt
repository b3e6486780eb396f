/*
 * Builds one MediaMetaData entry per local media item, handling the items one at a time on the IO
 * dispatcher, then sends the whole list in one sendMediaMessages call with an id from
 * MediaUtils2.generateRandomId. Each branch picks the MediaUtils2 builder by media type and stamps
 * that type on the result. After each item, its file id and display name are copied onto the
 * entry, and its URI becomes the image path when the builder set none. A builder that returns null
 * leaves a null entry in place.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatMainViewModel.sendMultipleEmailMessages(
    messages: List<LocalMediaItem>,
    chatId: String,
    senderInfo: ReplyData?,
    text: String?,
    count: Int?,
) {
    val mediaMetaDataList = mutableListOf<MediaMetaData?>()
    messages.forEachIndexed { index, item ->
        withContext(Dispatchers.IO) {
            when (item.mediaType) {
                MediaType2.IMAGE -> {
                    mediaMetaDataList.add(
                        MediaUtils2.createImageMetaData(item.uri ?: "")?.apply { mediaType = MediaType2.IMAGE },
                    )
                }

                MediaType2.VIDEO -> {
                    mediaMetaDataList.add(
                        MediaUtils2.createVideoMetaData(item.duration, item.uri ?: "")?.apply {
                            mediaType = MediaType2.VIDEO
                            isProcessed = false
                            duration = item.duration.toInt()
                        },
                    )
                }

                MediaType2.PDF -> {
                    mediaMetaDataList.add(
                        MediaUtils2.createPdfMetaData(item.uri)?.apply {
                            mediaType = MediaType2.PDF
                            mediaKey = item.fileId
                            displayName = item.fileName?.text
                        },
                    )
                }

                MediaType2.AUDIO -> {
                    mediaMetaDataList.add(MediaUtils2.createAudioMetaData(item.duration, item.uri)?.apply { mediaType = MediaType2.AUDIO })
                }

                else -> {
                    mediaMetaDataList.add(null)
                }
            }
        }
        // Positional lookup assumes one list entry per message; an unsupported media type adds
        // a null entry so later indexes stay on their own item.
        getOrNull(index, mediaMetaDataList)?.mediaKey = item.fileId
        getOrNull(index, mediaMetaDataList)?.displayName = item.fileName?.text
        // Keeps an image path the builder already set and falls back to the item's URI only when
        // that path is null.
        getOrNull(index, mediaMetaDataList)?.imagePath = getOrNull(index, mediaMetaDataList)?.imagePath ?: item.uri
    }
    // All entries, nulls included, go in one call, so the list keeps the same length and order as
    // messages.
    sendMediaMessages(mediaMetaDataList, chatId, MediaUtils2.generateRandomId(), senderInfo, text, count)
}
