/*
 * Holds one past-order card parsed from JSON: its id, tags, top-right text, a list of left/right
 * info rows, a bottom snippet and an optional top banner.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.ui.snippet.model.TagConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Most JSON keys are camelCase, but the banner reads "top_banner" and the bottom snippet is stored
 * as titleWithIconsSnippet. No field has a default, so Kotlin callers must pass all seven.
 */
data class PastOrderItemData(
    @Expose @SerializedName("id")
    val id: String?,
    @Expose @SerializedName("primaryTag")
    val primaryTag: TagConfig?,
    @Expose @SerializedName("secondaryTag")
    val secondaryTag: TagConfig?,
    @Expose @SerializedName("topRightText")
    val topRightText: TextConfig?,
    @Expose @SerializedName("infoList")
    val infoList: List<PastOrderLeftRightSnippetData>?,
    @Expose @SerializedName("bottomSnippet")
    val titleWithIconsSnippet: TitleWithIconsSnippet?,
    @Expose @SerializedName("top_banner")
    val topBanner: BannerResponse?
)
