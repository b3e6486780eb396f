/*
 * Turns the curator's rows, grouped by service type, into one MenuTimingsRVData per key and posts
 * the whole list to the view model's timingsResult. For each key, the slot row supplies the times,
 * display text and icon, and the repeat row supplies the weekdays and dates; a missing row is
 * replaced by a freshly built default. The private extension properties below map the slot and
 * repeat names onto the timing row's own fields. The list goes out in a Triple together with
 * timingIndex and the current menu's categoryId.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.ActiveSlotRVData
import com.application.services.partner.menu.catalogue.ui.model.RepeatsOnRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuWeekDaySelectorModel
import com.application.services.partner.menu.home.helper.MenuServiceType
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.partner.menu.catalogue.helper.CatalogueItemCurator
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * timingIndex is only carried into the posted Triple; viewModel supplies the curator's rows, the
 * current menu and the timingsResult target, and info resolves each key's default display text.
 */
class EditTimingPostUpdateCoroutine(
    private val timingIndex: Int,
    private val viewModel: EditTimingViewModel,
    private val info: MenuSecondaryInfo
) {
    /**
     * Runs synchronously on the caller's thread and reads the curator's map as it stands at the
     * moment of the call.
     */
    operator fun invoke() {
        val suggestions = viewModel.curator.suggestionsByKey
        val timings = ArrayList<MenuTimingsRVData>()
        // The timings list follows the map's iteration order, one entry per key, so a key with no
        // rows at all still produces a timing built from defaults.
        for ((key, values) in suggestions) {
            // Only the first element of the returned pair is used, and only as fallback display
            // text when the slot has none.
            val defaultServiceType = MenuServiceType.findServiceDisplay(info, key).first
            val timing = MenuTimingsRVData()
            var slots: ActiveSlotRVData? = null
            var repeat: RepeatsOnRVData? = null
            // Rows of any other type are ignored; if a key holds two slot rows, the later one
            // overwrites the earlier, so the last ActiveSlotRVData and last RepeatsOnRVData win.
            for (item in values) {
                when (item) {
                    is ActiveSlotRVData -> slots = item
                    is RepeatsOnRVData -> repeat = item
                }
            }
            // These defaults let the copying below run without null checks on slots and repeat.
            if (slots == null) slots = ActiveSlotRVData()
            if (repeat == null) repeat = RepeatsOnRVData(ArrayList())
            timing.fromTime1 = slots.fromTime1
            timing.fromTime2 = slots.fromTime2
            timing.fromTime3 = slots.fromTime3
            timing.toTime1 = slots.toTime1
            timing.toTime2 = slots.toTime2
            // Copies the third slot's end: ActiveSlotRVData.x reads toTime3 and
            // MenuTimingsRVData.x writes thirdSlotEnd.
            timing.x = slots.x
            timing.categoryId = key
            // The slot's own display text wins over the service type's default one
            timing.serviceTypeDisplayText =
                if (slots.serviceTypeDisplayText.isNullOrEmpty()) defaultServiceType else slots.serviceTypeDisplayText
            timing.serviceTypeDisplayIcon = slots.serviceTypeDisplayIcon
            val weekdays = repeat.weekdaysList
            // A null weekday list, a list shorter than seven, or a non-selector entry leaves that
            // day false; for example, a list of five selectors leaves days 5 and 6 unselected.
            timing.isDay0Selected = (weekdays?.getOrNull(0) as? MenuWeekDaySelectorModel)?.isSelected == true
            timing.isDay1Selected = (weekdays?.getOrNull(1) as? MenuWeekDaySelectorModel)?.isSelected == true
            timing.isDay2Selected = (weekdays?.getOrNull(2) as? MenuWeekDaySelectorModel)?.isSelected == true
            timing.isDay3Selected = (weekdays?.getOrNull(3) as? MenuWeekDaySelectorModel)?.isSelected == true
            timing.isDay4Selected = (weekdays?.getOrNull(4) as? MenuWeekDaySelectorModel)?.isSelected == true
            timing.isDay5Selected = (weekdays?.getOrNull(5) as? MenuWeekDaySelectorModel)?.isSelected == true
            timing.isDay6Selected = (weekdays?.getOrNull(6) as? MenuWeekDaySelectorModel)?.isSelected == true
            timing.startDate = repeat.startDate
            timing.endDate = repeat.endDate
            timings.add(timing)
        }
        // If there is no current menu or its categoryId is null, nothing is posted and the built
        // list is discarded.
        val categoryId = viewModel.currentMenu?.categoryId
        if (categoryId != null) {
            viewModel.timingsResult.postValue(Resource.success(Triple(timingIndex, categoryId, timings)))
        }
    }
}

/* The posted timing under the slot/repeat names: MenuTimingsRVData keeps them as the timing row's fields
 * (day 0 = monday ... day 6 = sunday, as the weekday rows and SaveTimingsRequest order them; the key is the
 * service type). */
private var MenuTimingsRVData.fromTime1: String?
    get() = firstSlotStart
    set(value) { firstSlotStart = value }
private var MenuTimingsRVData.toTime1: String?
    get() = firstSlotEnd
    set(value) { firstSlotEnd = value }
private var MenuTimingsRVData.fromTime2: String?
    get() = secondSlotStart
    set(value) { secondSlotStart = value }
private var MenuTimingsRVData.toTime2: String?
    get() = secondSlotEnd
    set(value) { secondSlotEnd = value }
private var MenuTimingsRVData.fromTime3: String?
    get() = thirdSlotStart
    set(value) { thirdSlotStart = value }
private var MenuTimingsRVData.x: String?
    get() = thirdSlotEnd
    set(value) { thirdSlotEnd = value }
/**
 * Read-only, because the timing mapping only reads the third slot's end from the slot row.
 */
private val ActiveSlotRVData.x: String?
    get() = toTime3
/**
 * Stores the curator's map key, the service type, in the timing's serviceTypeName.
 */
private var MenuTimingsRVData.categoryId: String?
    get() = serviceTypeName
    set(value) { serviceTypeName = value }
private var MenuTimingsRVData.serviceTypeDisplayText: String?
    get() = serviceName
    set(value) { serviceName = value }
private var MenuTimingsRVData.startDate: String?
    get() = availableFrom
    set(value) { availableFrom = value }
private var MenuTimingsRVData.endDate: String?
    get() = availableTill
    set(value) { availableTill = value }
private var MenuTimingsRVData.isDay0Selected: Boolean
    get() = monday
    set(value) { monday = value }
private var MenuTimingsRVData.isDay1Selected: Boolean
    get() = tuesday
    set(value) { tuesday = value }
private var MenuTimingsRVData.isDay2Selected: Boolean
    get() = wednesday
    set(value) { wednesday = value }
private var MenuTimingsRVData.isDay3Selected: Boolean
    get() = thursday
    set(value) { thursday = value }
private var MenuTimingsRVData.isDay4Selected: Boolean
    get() = friday
    set(value) { friday = value }
private var MenuTimingsRVData.isDay5Selected: Boolean
    get() = saturday
    set(value) { saturday = value }
private var MenuTimingsRVData.isDay6Selected: Boolean
    get() = sunday
    set(value) { sunday = value }

/** The curator's sections, service type -> its rows (EditTimingDataCuratorImpl keeps them in tagMap). */
@Suppress("UNCHECKED_CAST")
private val CatalogueItemCurator.suggestionsByKey: Map<String, List<ListItem>>
    get() = tagMap as Map<String, List<ListItem>>
