/*
 * Wraps a page title, an optional TipsBanner and a list of ComplaintsTips groups, each read by
 * Gson from its JSON key, all defaulting to null.
 */
package com.application.services.partner.data.model.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ComplaintsTipsResponse(
    @Expose @SerializedName("page_title")
    val pageTitle: String?=null,
    @Expose @SerializedName("banner")
    val banner: TipsBanner?=null,
    @Expose @SerializedName("complaints_tips")
    val complaintsTips: List<ComplaintsTips>?=null
)
