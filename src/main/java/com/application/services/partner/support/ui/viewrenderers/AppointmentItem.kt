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
 * handles it; fetchSource asks the screen to load contact details.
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
}
