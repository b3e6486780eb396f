/*
 * Wraps a post body string, read from the post_body JSON key, for opening a dining offer wall.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenDiningOfferWallActionData(
    @Expose @SerializedName("post_body") private val postBody: String? = null
) : Serializable {
    companion object {}
}
