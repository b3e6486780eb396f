/*
 * Gson-mapped menu score banner: profile summary, the header card from bannerDetails, a background
 * color string and an optional banner URL.
 */
package com.application.services.partner.menu.home.network.model

import com.application.services.partner.data.model.scoremetric.ProfileSummary
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreHeaderCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * headerCardData has only a getter and no backing field, so Gson neither reads nor writes it.
 */
data class MenuScoreBannerData(
    @Expose @SerializedName("profileSummary") val profileSummary: ProfileSummary?,
    @Expose @SerializedName("bannerDetails") val bannerInfo: MenuScoreHeaderCardData?,
    @Expose @SerializedName("bgColor") val bgColor: String?,
    @Expose @SerializedName("bannerUrl") val bannerUrl: String? = null
) {
    /** The banner's score card under the name the menu screen's analytics read. */
    val headerCardData: MenuScoreHeaderCardData? get() = bannerInfo
}
