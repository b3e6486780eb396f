package com.application.services.partner.utils

import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.model.TagItemDetails

/** Helpers over the menu's secondary data. */
object MenuDataUtils {

    /** The tag groups (group key to its tags) of one service; [fallback] when that service has none. */
    fun getTagGroupsForService(
        tagGroups: Map<OrderType2, Map<String, List<TagItemDetails>>>?,
        orderType: OrderType2?,
        fallback: Map<String, List<TagItemDetails>>?
    ): Map<String, List<TagItemDetails>>? = tagGroups?.get(orderType) ?: fallback

    /** An item name is valid when it holds more than blanks. */
    fun isValidName(name: String?): Boolean = !name.isNullOrBlank()
}
