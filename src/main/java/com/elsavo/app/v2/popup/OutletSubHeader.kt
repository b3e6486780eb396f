package com.elsavo.app.v2.popup

import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.utilities.AppModeFlags

/**
 * The line under the outlet's name in the delivery slots popup: its address, city and pincode,
 * those it has, joined by commas; null when it has none.
 */
fun AppModeFlags.getOutletSubHeader(details: OutletDetails?): String? {
    val address = details?.outletAddress ?: return null
    return listOfNotNull(address.addressLine, address.cityName, address.zipcode)
        .filter { it.isNotBlank() }
        .joinToString(", ")
        .ifBlank { null }
}
