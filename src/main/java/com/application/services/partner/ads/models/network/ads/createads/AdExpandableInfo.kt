/*
 * Describes one expandable payment row, with a title, a styled subtitle, a list of bill text lines
 * for the expanded state and an insight line, all mapped from JSON keys by Gson.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only insightText lacks a default, so Kotlin callers must always pass it, while every other field
 * may be left out and stays null.
 */
data class AdExpandableInfo(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("payment_type_code")
    val paymentTypeCode: Int? = null,
    @Expose
    @SerializedName("is_expanded")
    val isExpanded: Boolean? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle_info")
    val subtitle: AdsTextType? = null,
    @Expose
    @SerializedName("expanded_info")
    val expandedInfo: List<BillInfoText>? = null,
    @Expose
    @SerializedName("insight_text")
    val insightText: String?
){
    override fun toString(): String {
        return "AdExpandableInfo(id=$id, paymentTypeCode=$paymentTypeCode, isExpanded=$isExpanded, title=$title, subtitle=$subtitle, expandedInfo=$expandedInfo, insightText=$insightText)"
    }
}
