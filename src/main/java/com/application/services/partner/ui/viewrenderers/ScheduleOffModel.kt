/*
 * List row model with a title, a subtitle and a separator flag that hideSeparator turns off.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ScheduleOffModel(
    val title: String?,
    val subtitle: String?,
    var showSeparator: Boolean = true
) : ListItem,
    ActionableVRModel {
    /**
     * The data-class hash covers showSeparator, so hideSeparator changes this id.
     */
    val id: String
        get() = hashCode().toString()

    override fun hideSeparator() {
        showSeparator = false
    }
}
