/*
 * Sealed set of image sources, each carrying an optional id. LocalUri pairs that id with an
 * ImageData uri.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ImageData

sealed class ImageSource(open val id: String?) {
    data class LocalUri(
        override val id: String?,
        val uri: ImageData?
    ) : ImageSource(id){
        /**
         * Two LocalUri values are equal only when both id and uri match, and two nulls count as
         * matching.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalUri) return false
            if (id != other.id) return false
            if (uri != other.uri) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (uri?.hashCode() ?: 0)
            return result
        }
    }
}
