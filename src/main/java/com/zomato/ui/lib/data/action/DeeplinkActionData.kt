/*
 * Serializable deep-link payload: url plus mutable postback and post-body strings come from JSON,
 * while requestCode, transitionStyle, additionalParams and shouldClearStack lack @Expose, so a
 * Gson built to require @Expose skips them and code must set them.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeeplinkActionData(
        @Expose @SerializedName("url") val url: String?,
        @Expose @SerializedName("postback_params") var postbackParams: String?,
        @Expose @SerializedName("post_body") var postBodyParams: String?,
        var requestCode: Int?,
        var transitionStyle: Int? = null,
        val additionalParams: HashMap<String, String>? = null,
        val shouldClearStack: Boolean? = null) : Serializable {
    companion object
}
