/*
 * Contract for a local media entry usable as a SnippetItem, exposing its id, URI, duration, file
 * name, upload status and media type.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

interface LocalMediaItem : SnippetItem {
    val fileId: String
    val uri: String
    val duration: Long
    val fileName: TextData2?
    val uploadStatus: MediaSource?
    val mediaType: MediaType2
}
