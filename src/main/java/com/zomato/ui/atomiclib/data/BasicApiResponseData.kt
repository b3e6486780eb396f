/*
 * Holds an id, a post body string and a URL read from JSON; all three are nullable and default to
 * null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasicApiResponseData(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("post_body") val postBody: String? = null,
        @Expose @SerializedName("url") val url: String? = null
) : Serializable
