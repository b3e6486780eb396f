/*
 * Gson model that groups a top strip banner, an empty state config and lists of in-app modals,
 * banners and aerobars. Every field defaults to null, so a missing key leaves that field null
 * rather than failing. Unlike ColorConfig, it is not Parcelable.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.data.model.InAppModalData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunicationsData(
    @Expose
    @SerializedName("top_strip_banner")
    val topStripBanner: ZMStripBanner? = null,

    @Expose
    @SerializedName("empty_state_config")
    val emptyStateConfig: ZMEmptyStateConfig? = null,

    @Expose
    @SerializedName("modals")
    val modals: List<InAppModalData>? = null,

    @Expose
    @SerializedName("banners")
    val banners: List<BannerResponse>? = null,

    @Expose
    @SerializedName("aerobars")
    val aerobars: List<AerobarData>? = null
)
