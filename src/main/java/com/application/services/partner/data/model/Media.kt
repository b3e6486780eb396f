/*
 * Holds one media item: its image hash, full image URL, thumbnail URL and string id. Every field
 * is nullable, so callers must handle a missing image or thumbnail.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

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
    val id: String?
)
