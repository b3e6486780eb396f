/*
 * Holds a header, per-tab item lists keyed by tab tag, a plain list and the tab infos. The header
 * title doubles as the unique id.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.models.network.ads.createads.AdsTabsInfo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TitleWithTabsRVData(
    val headerTitle: String?,
    val titleExtraInfo: String? = null,
    val subTitle: String? = null,
    val rvDataMap: HashMap<String, ArrayList<ListItem>>?,
    val rvDataList: ArrayList<ListItem>?,
    val tabInfos: List<AdsTabsInfo>?,
) : ListItem {

    override fun getUniqueId(): String = headerTitle ?: ""

    /**
     * This is declared in the class body, so it is left out of equals, hashCode and copy.
     */
    var tabSelected = false
}
