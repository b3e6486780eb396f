/*
 * Holds the state of a multipart media upload: the object key, the upload id, the parts completed
 * so far and the content type, and it implements `Serializable`.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart

import java.io.Serializable

data class MediaUploadedData(
    val key: String,
    val uploadId: String,
    val uploadedParts: MutableList<CompleteUploadedPart>,
    val contentType: String
) : Serializable {
    /**
     * Two instances are equal when all four fields match, with the parts list compared element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaUploadedData) return false

        if (key != other.key) return false
        if (uploadId != other.uploadId) return false
        if (uploadedParts != other.uploadedParts) return false
        if (contentType != other.contentType) return false

        return true
    }

    /**
     * The hash mixes the four fields with the usual 31 multiplier, so it matches `equals`. Because
     * `uploadedParts` is mutable, the hash changes as parts are added.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + uploadId.hashCode()
        result = 31 * result + uploadedParts.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

}
