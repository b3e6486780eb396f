package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.parcelize.Parcelize

/**
 * UI model for one day row; the var fields are changed in place while the screen is being edited.
 */
@Parcelize
data class DIYDaySlotRVData(
    val dayTitle: String?,
    val daySlug: String?,
    var timingText: String?,
    var isCollapsed: Boolean?,
    var lastVisibleIndex: Int?,
    val timingsBodyRVData: List<DIYTimeSlotRVData>?,
    val serviceType: String?,
    var isActive: Boolean?,
    val isEditable: Boolean?
) : ListItem, Parcelable {
    /**
     * Builds a string from the title, timing text, collapse state and nested time slot list, so a
     * change to any of these changes the result.
     */
    fun H5(): String {
        return String.format(
            "%s%s%s%s%s",
            dayTitle,
            dayTitle,
            timingText,
            isCollapsed,
            timingsBodyRVData.toString(),
            serviceType
        )
    }
}
