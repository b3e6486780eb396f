/*
 * Limits for video attachments: minimum and maximum duration as Longs, plus a maximum width for
 * compression. Each limit is null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoFlowAttachmentConfig(
    @Expose
    @SerializedName("maxDuration")
    val maxDuration: Long?,
    @Expose
    @SerializedName("minDuration")
    val minDuration: Long?,
    @Expose
    @SerializedName("compressionMaxWidth")
    val compressionMaxWidth: Int?
) : Serializable
