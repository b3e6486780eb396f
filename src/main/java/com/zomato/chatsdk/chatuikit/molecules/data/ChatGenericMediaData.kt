/*
 * Holds one media item's state for a chat list row: index, type, optional icon and file name,
 * download and processing flags, path and key. Because index, icon, isDownloading, path and
 * isProcessed are var, changing them changes this data class's equals and hashCode.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.data.KeyedData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.MediaType2
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ChatGenericMediaData(
    var index: String,
    val mediaType: MediaType2,
    var icon: ImageData2? = null,
    val fileName: String? = null,
    var isDownloading: Boolean,
    val defaultState: Boolean = false,
    override var path: String,
    override val key: String?,
    val mediaMetaData: MediaMetaData? = null,
    var isProcessed: Boolean = false
) : SnippetItem, KeyedData
