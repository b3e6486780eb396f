/*
 * Gson model holding a title and a subtitle, read from the JSON keys title and sub_title; either
 * may be null.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailConfig(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("sub_title")
    val subtitle: String?


)
