/*
 * Holds the FAQ payload: a header string, a list of question entries and a support row that reuses
 * AdsIntroPitchData from the create-ads models.
 */
package com.application.services.partner.ads.models.network.ads.faq

import com.application.services.partner.ads.models.network.ads.createads.AdsIntroPitchData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * supportLink reads supportLinkData on each access, so both names give the same value; JSON key
 * support_link fills supportLinkData.
 */
data class AdsFaq(
    @SerializedName("support_link")
    @Expose
    var supportLinkData: AdsIntroPitchData?,
    @SerializedName("header_data")
    @Expose
    var header: String?,
    @SerializedName("faq_data")
    @Expose
    var faqData: List<FaqData>?
) {
    /** The support row, under the name the curator reads. */
    val supportLink: AdsIntroPitchData?
        get() = supportLinkData
}
