package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields nullable, so null maxLines means no value was sent.
 */
data class HtmlConfig(@Expose @SerializedName("exclude_tags") val tagsToExclude: List<String>?, @Expose @SerializedName("max_lines") val maxLines: Int?):Serializable {
    // The JSON key's name, under which callers read the list.
    val excludeTags: List<String>? get() = tagsToExclude
}
