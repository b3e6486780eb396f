/*
 * Holds image-attachment settings parsed from JSON; each field is a nullable boxed value, so
 * callers must pick their own fallback when a key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageFlowAttachmentConfig(
    @SerializedName("compressionRatio") @Expose val compressionRatio: Int?,
    @SerializedName("autoDownloadEnabled") @Expose val autoDownloadEnabled: Boolean?,
    @SerializedName("maxSelectable") @Expose val maxSelectable: Int?,
    @SerializedName("maxDimen") @Expose val maxDimen: Int?
): Serializable
