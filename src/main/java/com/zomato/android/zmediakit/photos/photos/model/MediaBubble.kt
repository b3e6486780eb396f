/*
 * Holds one media entry as a uri, an item type and a duration that defaults to 0. Equality and
 * hashing cover all three fields, so bubbles built from the same data compare and hash alike.
 */
package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class MediaBubble(val uri: String, val previewItemDataType: ItemType, val duration: Long = 0L) : SnippetItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MediaBubble) return false

        if (uri != other.uri) return false
        if (previewItemDataType != other.previewItemDataType) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with factor 31, so bubbles that are equal under equals also get
        // equal hashes.
        var result = uri.hashCode()
        result = 31 * result + previewItemDataType.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraPreviewItemData(uri=$uri, previewItemDataType=$previewItemDataType, duration=$duration)"
    }
}
