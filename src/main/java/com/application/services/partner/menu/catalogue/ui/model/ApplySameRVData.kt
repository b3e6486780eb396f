/*
 * Checkbox list row with a title and a service type.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ApplySameRVData(
    val title: String,
    var isChecked: Boolean? = false,
    val serviceType: String? = ""
) : ListItem {

    /**
     * Includes isChecked, so toggling the check gives the row a new id.
     */
    override fun getUniqueId(): String = "${title}${isChecked}${serviceType}"
}
