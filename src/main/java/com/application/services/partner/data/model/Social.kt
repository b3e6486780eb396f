/*
 * Describes one social entry with its deeplink, icon URL, image list, title and type. Every
 * property is nullable and defaults to null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Social(
    @SerializedName("deeplink")
    @Expose
    val deeplink: String?=null,
    @SerializedName("iconUrl")
    @Expose
    val iconUrl: String?=null,
    @SerializedName("images")
    @Expose
    val images: List<String>?=null,
    @SerializedName("title")
    @Expose
    val title: String?=null,
    @SerializedName("type")
    @Expose
    val type: String?=null
)
