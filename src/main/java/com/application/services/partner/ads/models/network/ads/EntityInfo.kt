/*
 * Gson model for an entity entry: id, title, a subtitle parsed as AdsTextType, an expanded flag
 * and the name and value pairs from expanded_info.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.ads.models.network.ads.createads.AdsTextType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EntityInfo(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("isExpanded") @Expose val isExpanded: Boolean? = null,
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("subtitle_info") @Expose val subtitle: AdsTextType? = null,
        @SerializedName("expanded_info") @Expose val expandedInfo: List<EntityDetailInfo>? = null
)
