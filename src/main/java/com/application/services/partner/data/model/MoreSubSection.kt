/*
 * Holds one entry inside a MoreSection: a title, an icon string and a deeplink string, each
 * nullable so an entry can lack any part.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MoreSubSection(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("icon")
    @Expose
    val icon: String?,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String?
)
