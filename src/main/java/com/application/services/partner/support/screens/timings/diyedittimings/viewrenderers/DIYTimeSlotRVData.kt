/*
 * Parcelable model of one time-slot row: start and end times, a delete-selection flag, a service
 * type and a time-difference text, all nullable.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.parcelize.Parcelize

/**
 * UI model for a single timeslot row.
 */
@Parcelize
data class DIYTimeSlotRVData(
    val startTime: String?,
    val endTime: String?,
    val isDeleteSelected: Boolean?,
    val serviceType: String?,
    val timeDiff: String?
) : ListItem, Parcelable {

    fun H5(): String =
        String.format("%s%s%s", startTime, endTime, isDeleteSelected, serviceType)
}
