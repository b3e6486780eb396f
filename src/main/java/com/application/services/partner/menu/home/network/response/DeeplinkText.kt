/*
 * Holds a deeplink target, the text shown for it and a title, read from the JSON keys named in
 * each annotation; every field may be null.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeeplinkText(
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,

    @Expose
    @SerializedName("deeplink_text")
    val deeplinkText: String?,

    @Expose
    @SerializedName("title")
    val title: String?,
)
