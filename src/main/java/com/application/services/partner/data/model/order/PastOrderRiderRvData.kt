/*
 * Holds one rider row for a past order, with an image, title, phone, optional subtitle and a
 * tracking flag.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PastOrderRiderRvData(
    val imageUrl: String?,
    val title: CharSequence?,
    val phone: String?,
    val subtitle: TextData? = null,
    val isRiderTrackingAvailable: Boolean? = false
) : ListItem {
    // Key used to identify this item in a list
    override fun getUniqueId(): String {
        // The id is the title as a string, so riders with the same title share an id, and a null
        // title gives "null".
        return "$title"
    }
}
