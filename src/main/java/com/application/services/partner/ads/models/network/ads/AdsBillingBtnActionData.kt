/*
 * Carries the page content behind a billing button, including titles, offer data, text rows and an
 * image, and is parcelable so it can travel in a Bundle between screens.
 */
package com.application.services.partner.ads.models.network.ads

import android.os.Parcelable
import com.application.services.partner.ads.models.network.ads.createads.AdsTextType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only imageInfo has no default, so it must always be passed; pageInfos may hold null rows.
 */
@Parcelize
data class AdsBillingBtnActionData(
    @Expose @SerializedName("page_title")
    val pageTitle: String? = null,

    @Expose @SerializedName("offers_info_data")
    val offerInfoData: OfferInfoData? = null,

    @Expose @SerializedName("page_sub_title")
    val pageSubtitle: String? = null,

    @Expose @SerializedName("page_info")
    val pageInfos: List<AdsTextType?>? = null,

    @Expose @SerializedName("image_info")
    val imageInfo: VideoAdsImageInfoData?,
) : Parcelable
