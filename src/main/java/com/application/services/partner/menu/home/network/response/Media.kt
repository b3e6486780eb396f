package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model mapping snake_case JSON keys to camelCase properties; absent keys leave properties
 * null, including id, which is a string.
 */
data class Media(
    @SerializedName("image_hash")
    @Expose
    val imageHash: String?,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String?,
    @SerializedName("thumb_url")
    @Expose
    val thumbUrl: String?,
    @SerializedName("id")
    @Expose
    val id: String?,
) {
    /** The service the image was uploaded for (JSON key PLACEHOLDER), as the item's category. */
    @SerializedName("order_type")
    @Expose
    val orderType: String? = null

    /** The criteria the image was checked against (JSON key PLACEHOLDER), as the item's heading. */
    @SerializedName("image_criteria")
    @Expose
    val imageCriteria: String? = null
}
