/*
 * Gson model for a labelled tag whose background and text colours are kept as raw strings; any
 * absent key leaves its field null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdTag(

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: String? = null,

    @SerializedName("txt_color")
    @Expose
    val txtColor: String? = null,

)
