/*
 * Snippet data of a title, description and video, with equality, hashing and text form written by
 * hand over these three fields.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

class VideoTextSnippetDataType3(
    @Expose
    @SerializedName("title")
    val title:TextData2? = null,

    @Expose
    @SerializedName("description")
    val description:TextData2? = null,

    @Expose
    @SerializedName("media")
    val video: NetworkVideoData? = null,

): BaseSnippetData(), Serializable {

    /**
     * Two instances are equal when title, description and video are each equal; any state from
     * BaseSnippetData is left out of the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTextSnippetDataType3) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (video != other.video) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields with the factor 31, a null field counting as 0, so equal
        // instances always give equal hashes.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists only the three compared fields.
     */
    override fun toString(): String {
        return "VideoTextSnippetDataType3(title=$title, description=$description, video=$video)"
    }
}
