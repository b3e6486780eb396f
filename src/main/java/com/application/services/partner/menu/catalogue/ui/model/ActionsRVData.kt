/*
 * List row of stock, recommendation and availability values.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ActionsRVData(
    var isInStock: Boolean?,
    var isRecommended: Boolean?,
    var availableBy: String? = null,
    val isRecommendedEnabled : Boolean? = null
) : ListItem {

    /**
     * Data-class hash of all four constructor fields, so editing any var changes the id.
     */
    override fun getUniqueId(): String = hashCode().toString()
}
