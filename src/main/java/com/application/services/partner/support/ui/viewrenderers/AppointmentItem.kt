package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.support.model.responses.DateTimePickerTile
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Date

/**
 * The appointment row of a date-time picker tile: the picked date, time slot and contact user. The
 * row's click sets action ("pick_date", "pick_time", "pick_contact_details") before the screen
 * handles it; a bind sets action "fetch_contact_details", which asks the screen to load contact details.
 */
class AppointmentItem(
    val id: String?,
    val title: String?,
    var date: Date?,
    var time: String?,
    var user: ScheduleAppointmentUser?,
    val tile: DateTimePickerTile?
) : ListItem, LayoutConfigurable {

    var slotId: String? = null
    var label: String? = null
    var action: String? = null
    var fetchSource: String? = null

    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData by configHolder::layoutConfigData

    fun applyLayoutConfig(layoutConfig: LayoutConfigData) {
        configHolder.layoutConfig = layoutConfig
    }

    /** The picked time slot's id, as the time-slot sheet returns it; stored in [slotId]. */
    var selectedSlotId: Int?
        get() = slotId?.toIntOrNull()
        set(value) {
            slotId = value?.toString()
        }

    /** The picker tile this row was built from. */
    val value: DateTimePickerTile?
        get() = tile

    /** A copy of this row with the given date, contact user and slot; the other fields are kept. */
    fun copy(
        date: Date? = this.date,
        user: ScheduleAppointmentUser? = this.user,
        selectedSlotId: Int? = this.selectedSlotId
    ): AppointmentItem = AppointmentItem(id, title, date, time, user, tile).also {
        it.label = label
        it.action = action
        it.fetchSource = fetchSource
        it.selectedSlotId = selectedSlotId
        it.configHolder.layoutConfig = configHolder.layoutConfig
    }
}
