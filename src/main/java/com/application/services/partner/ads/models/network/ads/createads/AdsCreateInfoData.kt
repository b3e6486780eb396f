/*
 * Wraps snippet data read from ads_info and a title from header_title; only the title is a var, so
 * it can change after parsing.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsCreateInfoData (
    @Expose
    @SerializedName("ads_info")
    val adsCreateSnippets: List<SnippetData>?=null,
    @Expose
    @SerializedName("header_title")
    var toolbarTitle: String? = null,
)
