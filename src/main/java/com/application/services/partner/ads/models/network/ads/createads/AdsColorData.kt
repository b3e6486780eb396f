/*
 * Holds an ad's title, details, background and stroke colours, each read by Gson from its own JSON
 * key.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Colours stay raw strings; nothing here parses them.
 */
data class AdsColorData(
    @Expose
    @SerializedName("title_color")
    val titleColor:String? =null,
    @Expose
    @SerializedName("details_color")
    val detailsColor:String? =null,
    @Expose
    @SerializedName("bg_color")
    val bgColor:String? =null,
    @Expose
    @SerializedName("stroke_color")
    val strokeColor:String? =null,
){
    companion object
}
