/*
 * Parcelable row model for one day in the timings editor, holding its slot rows and mutable
 * display state such as collapse, last visible index, timing text and active flag.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.parcelize.Parcelize

/**
 * The var constructor fields are parcelled and take part in equals and hashCode, so mutating them
 * changes row equality; the getters in the body are not parcelled.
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
    /** The day row under the names the timings update job reads. */
    val dayKey: String? get() = daySlug
    val dayName: String? get() = dayTitle
    val isSelected: Boolean? get() = isActive
    /**
     * timingsId reads serviceType; there is no separate id field.
     */
    val timingsId: String? get() = serviceType

    /** The day's slot rows, changed in place when an edit is saved. */
    @Suppress("UNCHECKED_CAST")
    val timeSlots: MutableList<DIYTimeSlotRVData>? get() = timingsBodyRVData as? MutableList<DIYTimeSlotRVData>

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
