package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys answerId and answer are mapped to id and tag; both may be null.
 */
data class RatingTags(
    @Expose
    @SerializedName("answerId")
    val id: Int?,
    @Expose
    @SerializedName("answer")
    val tag: String?): Serializable {
    // Selection state; not part of equals, hashCode or toString
    var selected: Boolean = false
}
