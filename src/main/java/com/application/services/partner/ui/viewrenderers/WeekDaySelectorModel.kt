package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class WeekDaySelectorModel(val dayTitle: String, var isSelected: Boolean) : ListItem {
    /**
     * Day title doubles as the stable id, so titles must be unique within a list.
     */
    override fun getStableId(): String =
        dayTitle

    /** The selection under the name the time selector sheet sets (isSelected). */
    var selected: Boolean
        get() = isSelected
        @JvmName("assignSelected")
        set(value) {
            isSelected = value
        }
}
