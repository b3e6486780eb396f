/*
 * Holds one weekday chip's title, selection and service type; its stable id joins all three, e.g.
 * "Mon", true, null gives "Montruenull".
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MenuWeekDaySelectorModel(
    val dayTitle: String,
    var isSelected: Boolean,
    val serviceType: String?,
): ListItem {

    override fun getStableId(): String {
        return "%s%s%s".format(dayTitle, isSelected.toString(), serviceType)
    }
}
