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
    /** The extra info block under the name the card renderer reads. */
    val extraInfo: AdsExtraInfo?
        get() = adsExtraInfo

    /** The sales pitch posters under the name the card renderer reads. */
    val posterList: List<PosterStringModel>?
        get() = salesPitchData

    /** Whether the separator above the extra info is shown, under the name the card renderer reads. */
    val showSeparator: Boolean?
        get() = shouldShowSeparator

    override fun getStableId(): String {
        return id.toString()
    }
}
