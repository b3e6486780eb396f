/*
 * Holds a banner carousel's items, tab data and display flags as one list row.
 */
package com.application.services.partner.data.model.common

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CarouselBannerRVData(
    val isAutoScroll: Boolean = false,
    var bannerItems: List<ListItem>? = null,
    val tabRepresentation: List<TabsBannerRVData>? = null,
    var isPagerIndicatorDecorationEnabled: Boolean = false
) : ListItem {
    /**
     * The id comes from the data class hashCode, so changing bannerItems or the indicator flag
     * changes the id.
     */
    override fun getStableId(): String {
        return "${hashCode()}"
    }
}
