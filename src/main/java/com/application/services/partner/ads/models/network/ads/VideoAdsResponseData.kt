/*
 * Gson response model for a video ads page, carrying button info, a page title, a type string, a
 * product number, the snippets to render and optional dialog data.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.ads.models.network.ads.createads.AdsBillingButtonInfo
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only product is non-null. Every other field is nullable and needs a check before use.
 */
data class VideoAdsResponseData(
    @SerializedName("button_info")
    @Expose
    val buttonInfo: AdsBillingButtonInfo?,

    @SerializedName("page_title")
    @Expose
    val pageTitle: String?,

    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("product")
    @Expose
    val product: Int,

    @SerializedName("snippets")
    @Expose
    val snippets: List<SnippetData>?,

    @SerializedName("dialog_data")
    @Expose
    val dialogData: DialogData?,
)
