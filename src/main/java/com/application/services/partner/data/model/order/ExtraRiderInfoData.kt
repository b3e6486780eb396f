/*
 * Wraps rider details as a list item whose key is the rider's phone passed through
 * ListUtils2.nullToEmpty.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ExtraRiderInfoData(val riderDetails: RiderDetails) : ListItem {

    val key: String
        get() = ListUtils2.nullToEmpty(riderDetails.phone)
}
