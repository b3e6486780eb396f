package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 *
 * This model is used to display "Repeats On" rv data.
 *
 */
data class RepeatsOnRVData(
    val weekdaysList: MutableList<ListItem>?,
    var startDate: String? = null,
    var endDate: String? = null,
    var categoryName: String? = null
) : ListItem {
    /**
     * A null list or date is written as "null". categoryName is left out, and changing the list's
     * contents changes the id.
     */
    override fun getUniqueId(): String = "$weekdaysList$startDate$endDate"
}
