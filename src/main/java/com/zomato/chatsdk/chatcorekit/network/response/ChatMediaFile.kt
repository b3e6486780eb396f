/*
 * Tracks one chat media file by a fixed fileId, with reassignable status, URI, source and metadata
 * exposed as plain Java fields; the class has no equals override, so instances compare by
 * identity.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import java.io.Serializable

class ChatMediaFile(
    @JvmField val fileId: String,
    @JvmField var status: FileUploadStatus,
    @JvmField var uriString: String,
    @JvmField var mediaSource: MediaUploadedData? = null,
    @JvmField var metadata: ChatCoreMediaMetadata? = null
) : Serializable
