/*
 * Holds the state shared by CurateTimingsDataFunction and RefreshDataListFunction: row lists keyed
 * by service type, a 24-hour stored time format, a 12-hour display format and a late-set item
 * list.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.data

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Locale
import java.text.SimpleDateFormat

class DIYRestaurantTimingsCuratorImpl {
    val slotsByDay = mutableMapOf<String, List<ListItem>>()
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val displayFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    lateinit var timingsItems: List<ListItem>
}
