package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Every field is mutable and nullable or false by default, so a newly built row has no times set.
 */
class MenuTimingsRVData : ListItem {
    var title: String? = null
    var subtitle: String? = null
    var dayName: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var breakStartTime: String? = null
    var breakEndTime: String? = null
    var note: String? = null
    var dateLabel: String? = null
    var isEnabled: Boolean = false
    var isStartTimeEditable: Boolean = false
    var isEndTimeEditable: Boolean = false
    var isDeleteAllowed: Boolean = false
    var isBreakEnabled: Boolean = false
    var isBreakEditable: Boolean = false
    var isTimingsEnabled: Boolean = false
    var startTimeText: String? = null
    var endTimeText: String? = null
    var isClosed: Boolean?=null
    /** Whether the row is shown for picking (the category timings sheet sets it per page): its edit link, [isEditable]. */
    var isSelectable: Boolean
        get() = isEditable == true
        set(value) { isEditable = value }

    // The timing row's fields (TimingRowRenderer): the service, the days it repeats on, up to
    // three slots (times as the server sends them), the date range and whether it may be edited.
    var serviceTypeName: String? = null
    var serviceName: String? = null
    var monday: Boolean = false
    var tuesday: Boolean = false
    var wednesday: Boolean = false
    var thursday: Boolean = false
    var friday: Boolean = false
    var saturday: Boolean = false
    var sunday: Boolean = false
    var firstSlotStart: String? = null
    var firstSlotEnd: String? = null
    var secondSlotStart: String? = null
    var secondSlotEnd: String? = null
    var thirdSlotStart: String? = null
    var thirdSlotEnd: String? = null
    var availableFrom: String? = null
    var availableTill: String? = null
    var isEditable: Boolean? = null
    // The service's icon (EditTimingPostUpdateCoroutine: the slot's display icon).
    var serviceTypeDisplayIcon: String? = null

    /**
     * The id comes from identity hashCode, because this class is not a data class, so two rows
     * with equal fields still get different ids.
     */
    override fun getItemId() = hashCode().toString()
}
