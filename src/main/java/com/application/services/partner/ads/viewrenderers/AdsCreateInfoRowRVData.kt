package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.AdsExtraInfo
import com.application.services.partner.ads.models.network.ads.createads.AdTag
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoStatus
import com.application.services.uikit.utils.recyclerview.data.PosterStringModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Row data for the create-ads info list; id is the only field used for identity.
 */
data class AdsCreateInfoRowRVData(
    val id: String?,
    val value: String?,
    val title: CharSequence?,
    val details: List<ListItem>?,
    val deepLink: String?,
    val adsCreateStatus: AdsCreateInfoStatus?,
    val adTag: AdTag?,
    val showModifyBg: Boolean = false,
    val shouldShowSeparator: Boolean? = false,
    val adsExtraInfo: AdsExtraInfo?,
    val salesPitchData: List<PosterStringModel>? = null
) : ListItem {
    /**
     * A null id yields the text "null", so every row without an id shares one stable id.
     */
    override fun getStableId(): String {
        return id.toString()
    }
}
