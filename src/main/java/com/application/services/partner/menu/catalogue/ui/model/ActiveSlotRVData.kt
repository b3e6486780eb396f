/*
 * List row of up to three from–to time slots for one category and service type, each slot with its
 * own delete flag.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ActiveSlotRVData(
    var categoryId : String? = null,
    var fromTime1 : String? = null,
    var toTime1 : String? = null,
    val isTime1DeleteEnabled : Boolean? = null,
    var fromTime2 : String? = null,
    var toTime2 : String? = null,
    val isTime2DeleteEnabled : Boolean? = null,
    var fromTime3 : String? = null,
    var toTime3 : String? = null,
    val isTime3DeleteEnabled : Boolean? = null,
    val serviceType : String? = null,
    val serviceTypeDisplayText : String? = null,
    val serviceTypeDisplayIcon : String? = null
) : ListItem {

    override fun getUniqueId(): String {
        // Null parts print as "null", and categoryId, delete flags and display fields are left
        // out, so rows differing only there share an id.
        return "${fromTime1}${toTime1}${fromTime2}" +
                "${toTime2}${fromTime3}${toTime3}${serviceType}"
    }

}
