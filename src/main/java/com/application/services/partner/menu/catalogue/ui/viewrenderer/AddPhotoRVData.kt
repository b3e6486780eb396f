/*
 * List row data for the add-photo slot, keyed by its id, which is empty by default.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AddPhotoRVData(
    val id: String = ""
) : ListItem {
    override fun getStableId(): String = id
}
