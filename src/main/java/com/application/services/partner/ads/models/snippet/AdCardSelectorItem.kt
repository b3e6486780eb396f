/*
 * Describes one selectable card in an ad card selector, keyed by subscriptionTypeCode, with a
 * header, a title, a tag and key-value rows in infoSection.
 */
package com.application.services.partner.ads.models.snippet

import com.application.services.partner.offer.model.snippet.KeyValueText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * subscriptionTypeCode and isSelected are non-null primitives, so if the JSON omits them they stay
 * at 0 and false.
 */
data class AdCardSelectorItem(
    @SerializedName("subscription_type_code")
    @Expose
    val subscriptionTypeCode: Int,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean,
    @SerializedName("header")
    @Expose
    val header: AdCardSelectorItemHeader?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("info_section")
    @Expose
    val infoSection: List<KeyValueText>?,
    @SerializedName("tag")
    @Expose
    val tag: String?
)
