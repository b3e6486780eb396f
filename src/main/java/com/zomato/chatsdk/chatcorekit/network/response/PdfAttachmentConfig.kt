/*
 * Gson-mapped settings for PDF attachments in chat: whether they are enabled, the icons and bubble
 * image, auto-download, and a maximum file size. equals, hashCode and toString are value-based
 * over all six fields.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * iconName defaults to null so Kotlin callers may omit it; every other field must be passed,
 * though each may be null.
 */
class PdfAttachmentConfig(
    @SerializedName("enabled") @Expose val enabled: Boolean?,
    @SerializedName("icon") @Expose val icon: IconData?,
    @SerializedName("bubbleImage") @Expose val bubbleImage: ImageData2?,
    @SerializedName("autoDownloadEnabled") @Expose val autoDownloadEnabled: Boolean?,
    @SerializedName("maxFileSize") @Expose val maxFileSize: Int?,
    @SerializedName("iconName") @Expose val iconName: TextData2? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfAttachmentConfig) return false

        if (enabled != other.enabled) return false
        if (icon != other.icon) return false
        if (bubbleImage != other.bubbleImage) return false
        if (autoDownloadEnabled != other.autoDownloadEnabled) return false
        if (maxFileSize != other.maxFileSize) return false
        if (iconName != other.iconName) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the hash of enabled, or 0 if it is null, then folds in each later field with
        // the factor 31; all-null fields give 0.
        var result = enabled?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (bubbleImage?.hashCode() ?: 0)
        result = 31 * result + (autoDownloadEnabled?.hashCode() ?: 0)
        result = 31 * result + (maxFileSize?.hashCode() ?: 0)
        result = 31 * result + (iconName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels the enabled field as isEnabled in its output.
        return "PdfAttachmentConfig(isEnabled=$enabled, icon=$icon, bubbleImage=$bubbleImage, autoDownloadEnabled=$autoDownloadEnabled, maxFileSize=$maxFileSize, iconName=$iconName)"
    }
}
