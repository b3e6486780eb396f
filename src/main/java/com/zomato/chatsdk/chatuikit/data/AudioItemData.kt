/*
 * Describes one local audio file offered for selection in a snippet list, with its id, uri,
 * duration, name and upload status, plus whether it is currently selected. Equality and hash are
 * hand-written over all seven properties, so toggling isSelected yields an item unequal to its
 * unselected copy.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class AudioItemData(
    override val fileId: String,
    val isSelected: Boolean,
    override val mediaType: MediaType2,
    override val uri: String,
    override val duration: Long,
    override val fileName: TextData2?,
    override val uploadStatus: MediaSource?,
) : SnippetItem, LocalMediaItem {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other !is AudioItemData) return false

        return this.fileId == other.fileId &&
            this.isSelected == other.isSelected &&
            this.mediaType == other.mediaType &&
            this.uri == other.uri &&
            this.duration == other.duration &&
            this.fileName == other.fileName &&
            this.uploadStatus == other.uploadStatus
    }

    override fun hashCode(): Int {
        var result = fileId.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + duration.hashCode()
        // fileName and uploadStatus may be null; Kotlin's nullable hashCode returns 0 for them,
        // consistent with equals treating two nulls as equal.
        result = 31 * result + fileName.hashCode()
        result = 31 * result + uploadStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioItemData(fileId=$fileId, isSelected=$isSelected, mediaType=$mediaType, " +
            "uri=$uri, duration=$duration, fileName=$fileName, uploadStatus=$uploadStatus)"
    }
}
