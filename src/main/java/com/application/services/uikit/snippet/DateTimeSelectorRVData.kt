/*
 * Holds a date and time selector row: the selected date, a day limit, the minute step, an enabled
 * flag, a past-date flag and layout margins.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Date

data class DateTimeSelectorRVData(
    var defaultSelectedDate: Date,
    val maxDaysAllowed: Int = -1,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.Presets.createBaseMargins(),
    val minuteInterval: Int = 15,
    val isEnabled: Boolean = true,
    val updateVisualTimeOnPastDate: Boolean = false
) : ListItem, LayoutConfigurable {
    /**
     * Derived from the data-class hash code on each read, so it changes whenever any constructor
     * property changes, including the selected date.
     */
    val id: String
        get() = hashCode().toString()

    /** The chosen date under the name the toggle-off sheet sets it by. */
    var selectedDate: Date
        get() = defaultSelectedDate
        set(value) {
            // Both names read and write the single stored defaultSelectedDate.
            defaultSelectedDate = value
        }

    companion object
}
