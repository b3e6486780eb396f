package com.application.services.partner.support.screens.resoffline.data

import com.application.services.partner.support.model.responses.SupportMetaTile
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.model.responses.SupportWidget
import com.application.services.partner.support.model.responses.WidgetOption
import com.application.services.partner.support.model.responses.SupportButton
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "restaurant offline" support page: banner, why-offline title, title and subtitle, contact
 * tiles, the helpful widget, the action button, and the reason the outlet went offline.
 */
data class ResOfflineData(
    @Expose @SerializedName("banner_url")
    val bannerUrl: String? = null,
    @Expose @SerializedName("why_text")
    val whyText: String? = null,
    @Expose @SerializedName("title")
    val title: SupportText? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: SupportText? = null,
    @Expose @SerializedName("tiles")
    val metaTiles: List<SupportMetaTile>? = null,
    @Expose @SerializedName("widget")
    val widget: SupportWidget? = null,
    @Expose @SerializedName("button")
    val button: SupportButton? = null,
    @Expose @SerializedName("offline_reason")
    val offlineReason: String? = null,
    // PLACEHOLDER key: the issue id the offline-support chat is opened with.
    @Expose @SerializedName("issue_id")
    val issueId: String? = null
)
