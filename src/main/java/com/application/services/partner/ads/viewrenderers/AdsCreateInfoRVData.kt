package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.AdsExtraInfo
import com.application.services.partner.ads.models.network.ads.createads.AdTag
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoStatus
import com.application.services.uikit.utils.recyclerview.data.PosterStringModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The ad creation card row (the card's own row model). */
typealias AdsCreateInfoRVData = AdsCreateInfoRowRVData

/**
 * The creation curator's form of the card row: [isVideoAvailable] means a video row sits above the
 * card (its top corners are squared to join it), [isExtraInfoAvailable] that the extra info block
 * below is set apart by a separator.
 */
fun AdsCreateInfoRVData(
    adCreateInfoId: String?,
    value: String?,
    title: CharSequence?,
    details: List<ListItem>?,
    deeplink: String?,
    adsCreateStatus: AdsCreateInfoStatus?,
    adTag: AdTag?,
    isVideoAvailable: Boolean,
    isExtraInfoAvailable: Boolean,
    adsExtraInfo: AdsExtraInfo?,
    salesPitchPosterData: List<PosterStringModel>?,
): AdsCreateInfoRVData = AdsCreateInfoRowRVData(
    id = adCreateInfoId,
    value = value,
    title = title,
    details = details,
    deepLink = deeplink,
    adsCreateStatus = adsCreateStatus,
    adTag = adTag,
    showModifyBg = isVideoAvailable,
    shouldShowSeparator = isExtraInfoAvailable,
    adsExtraInfo = adsExtraInfo,
    salesPitchData = salesPitchPosterData,
)
