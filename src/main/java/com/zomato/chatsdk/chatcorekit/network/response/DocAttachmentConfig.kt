/*
 * Configures document attachments with an optional bubble image and a nullable auto-download flag,
 * so callers must choose a default when the key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class DocAttachmentConfig(
    @Expose @SerializedName("bubbleImage") val bubbleImage: ImageData2?,
    @Expose @SerializedName("autoDownloadEnabled") val autoDownloadEnabled: Boolean?
) : Serializable
