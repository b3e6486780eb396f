/*
 * Holds a banner carousel's items and tab data as one list row, with private fields.
 */
package com.application.services.partner.data.model.common

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CarouselBannerRVData2(
    private val isAutoScroll: Boolean = false,
    private val bannerItems: List<ListItem>? = null,
    private val tabRepresentation: List<TabsBannerRVData>? = null
) : ListItem {
    /**
     * Every instance returns the same empty id, so these rows never differ by stable id.
     */
    override fun getStableId(): String {
        return ""
    }
}
