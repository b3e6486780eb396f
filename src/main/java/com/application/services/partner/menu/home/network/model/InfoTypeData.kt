/*
 * One option in an InfoItem's infoTypeList, pairing a displayText with a slug, either of which may
 * be null.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoTypeData(
    @Expose
    @SerializedName("displayText")
    val displayText: String?,
    @Expose
    @SerializedName("slug")
    val slug: String?
)
