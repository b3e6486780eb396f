/*
 * Holds a carousel's banner items under an id, which also serves as its unique list id.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AdsBannerCarouselData(
    val id: String,
    val bannerItems: List<ListItem>? = null,
) : ListItem {
    override fun getUniqueId(): String = id
}
