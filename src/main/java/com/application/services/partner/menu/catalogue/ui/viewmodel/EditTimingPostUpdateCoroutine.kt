package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.model.ActiveSlotRVData
import com.application.services.partner.menu.catalogue.ui.model.RepeatsOnRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuWeekDaySelectorModel
import com.application.services.partner.menu.home.helper.MenuServiceType
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData

/**
 * Rebuilds the full list of timings from the curator's suggestions, one timing per suggestion key,
 * and posts it together with the timing index and the current menu's category.
 */
class EditTimingPostUpdateCoroutine(
    private val timingIndex: Int,
    private val viewModel: EditTimingViewModel,
    private val info: MenuSecondaryInfo
) {
    operator fun invoke() {
        val suggestions = viewModel.curator.suggestionsByKey
        val timings = ArrayList<MenuTimingsRVData>()
        for ((key, values) in suggestions) {
            val defaultServiceType = MenuServiceType.findServiceDisplay(info, key).first
            val timing = MenuTimingsRVData()
            var slots: ActiveSlotRVData? = null
            var repeat: RepeatsOnRVData? = null
            // If a key holds more than one slot or repeat item, the last one found is used.
            for (item in values) {
                when (item) {
                    is ActiveSlotRVData -> slots = item
                    is RepeatsOnRVData -> repeat = item
                }
            }
            // A key with no slot or repeat item still yields a timing, filled from empty defaults,
            // so every key appears in the posted list.
            if (slots == null) slots = ActiveSlotRVData()
            if (repeat == null) repeat = RepeatsOnRVData(ArrayList())
            timing.fromTime1 = slots.fromTime1
            timing.fromTime2 = slots.fromTime2
            timing.fromTime3 = slots.fromTime3
            timing.toTime1 = slots.toTime1
            timing.toTime2 = slots.toTime2
            timing.x = slots.x
            timing.categoryId = key
            // The slot's own display text wins over the service type's default one
            timing.serviceTypeDisplayText =
                if (slots.serviceTypeDisplayText.isNullOrEmpty()) defaultServiceType else slots.serviceTypeDisplayText
            timing.serviceTypeDisplayIcon = slots.serviceTypeDisplayIcon
            val weekdays = repeat.weekdaysList
            // Position 0 to 6 in the weekday list maps to day 0 to 6. A missing position, a null
            // list or an item of another type counts as not selected.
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
        // Without a current menu category nothing is posted, and observers keep their previous
        // value.
        val categoryId = viewModel.currentMenu?.categoryId
        if (categoryId != null) {
            viewModel.timingsResult.postValue(Resource.success(Triple(timingIndex, categoryId, timings)))
        }
    }
}
