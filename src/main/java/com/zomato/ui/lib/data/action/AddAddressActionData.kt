/*
 * Payload for an add-address action with body parameters to post, a source tag and a request code.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddAddressActionData(
    @Expose @SerializedName("post_body_params") private val postbackParams: String? = null,
    @Expose @SerializedName("source") private var source: String? = null,
    val activityRequestCode: Int? = null
) : Serializable
