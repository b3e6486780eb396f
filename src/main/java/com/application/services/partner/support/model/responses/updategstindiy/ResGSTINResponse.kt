/*
 * Carries the GSTIN screen's reply: a title, details text, a regex string for checking GSTIN
 * input, the list of selectable options and a bottom banner, each of which may be null.
 */
package com.application.services.partner.support.model.responses.updategstindiy

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResGSTINResponse(

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("gstin_details_text")
    val gstinDetailsText: String?,

    @Expose
    @SerializedName("gstin_regex")
    val gstinRegex: String?,

    @Expose
    @SerializedName("gstin_options")
    val gstinOptions: List<GSTINOption>?,

    @Expose
    @SerializedName("bottom_banner")
    val bottomBanner: ZMImageConfig?

)
