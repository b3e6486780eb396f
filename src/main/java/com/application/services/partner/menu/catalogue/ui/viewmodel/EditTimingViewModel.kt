/*
 * Validates and saves a menu category's edited timings, one section per service type, and starts
 * the reload of those timings. saveTimings reads every section from the curator's tag map, checks
 * its weekdays, date range and three meal time ranges, and builds one request entry per section.
 * It posts the request, stores the returned menu version and clears the removed meal locally. It
 * then hands off to EditTimingPostUpdateCoroutine, while getEditTimings launches
 * EditTimingRefreshCoroutine. Both paths share the curator's sections, currentMenu and
 * timingsResult, which carries the loading and error states.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.helper.CatalogueItemCurator
import com.application.services.partner.menu.catalogue.helper.EditTimingDataCuratorImpl
import com.application.services.partner.menu.catalogue.ui.model.ActiveSlotRVData
import com.application.services.partner.menu.catalogue.ui.model.ApplySameRVData
import com.application.services.partner.menu.catalogue.ui.model.RepeatsOnRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuWeekDaySelectorModel
import com.application.services.partner.menu.home.helper.MenuServiceType
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.network.request.EditCategoryTimingsRequest
import com.application.services.partner.menu.home.network.request.SaveTimingsRequest
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditTimingViewModel(private val repository: RestaurantMenuRepoImpl) : BaseViewModel() {
    /**
     * Observers get loading when a save starts, then an error holding the first validation or
     * server message; the error reflects whichever step failed first.
     */
    val timingsResult = MutableLiveData<Resource<Triple<Int, String, List<MenuTimingsRVData>>>>()
    val sectionItems = MutableLiveData<List<ListItem>>()
    /**
     * Created on first use and kept for the life of the view model, so every save reads the same
     * sections that the refresh and post-update steps work on.
     */
    val curator: CatalogueItemCurator by lazy {
        EditTimingDataCuratorImpl()
    }

    fun saveTimings(dataType: Int, tag: String?, res: MenuSecondaryInfo?) {
        // Set before any validation, so a save that fails validation moves straight from loading
        // to error within the same call.
        timingsResult.value = Resource.loading()
        // Tracked before validation, so the tap is counted even when the save is rejected; the
        // category id is null when currentMenu is unset.
        AnalyticsEvent(
            "menu_save_timings_tap",
            arrayOf("menu_screen", PartnerSettings.getResId(), PartnerSettings.getUserId(), currentMenu?.categoryId)
        ).track()
        val listOfTimingsRequest = mutableListOf<SaveTimingsRequest>()
        // Built once per save and reused to parse both dates of every section, which must be
        // written as year-month-day.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // dataType -1 with a tag is the "apply same" save; the copy runs before validation, so the
        // copied rows are the ones validated and sent.
        if (dataType == -1 && !tag.isNullOrEmpty()) {
            curator.getTagMap()[tag]?.takeIf { it.isNotEmpty() }?.let { tempList ->
                tempList.filterIsInstance<ApplySameRVData>().forEach { applySame ->
                    if (applySame.isChecked == true) {
                        // Copy the rows of the service picked in "apply same" into this tag's section
                        tag?.let {
                            // The source section is found by matching the checkbox title to a
                            // shortcut's display text and using its slug as the key; with no
                            // match, the localized "service" string is used as the key, and a
                            // missing section copies nothing.
                            curator.replaceRows(curator.getTagMap()[tag],
                                curator.getTagMap()[res?.serviceData?.shortcuts?.find { shortCut ->
                                    shortCut.displayText == applySame.title.orEmpty()
                                }?.slug
                                    ?: (AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.service))])
                        }
                    }
                }
            }
        }
        // Each section is validated in turn, and the first invalid one ends the save; entries
        // already built for earlier sections are never sent.
        for (key in curator.getTagMap().keys) {
            // If a section has several slot rows the last one wins; with none, a fresh
            // ActiveSlotRVData stands in.
            val activeSlots =
                (curator.getTagMap()[key]?.filterIsInstance<ActiveSlotRVData>())?.lastOrNull()
                    ?: ActiveSlotRVData()
            // The fallback has an empty weekday list, so a section without a repeats row always
            // fails the weekday check below.
            val repeatsOnRVData =
                (curator.getTagMap()[key]?.filterIsInstance<RepeatsOnRVData>())?.lastOrNull()
                    ?: RepeatsOnRVData(
                        mutableListOf()
                    )
            val serviceDisplay = MenuServiceType.findServiceDisplay(
                res, key
            )
            var isValid = true
            var textRes = ""
            // The condition is true for a null list, since null != false, and for a list where
            // nothing is selected; both report the select-weekday message.
            if (repeatsOnRVData.weekdaysList?.map { it as MenuWeekDaySelectorModel }
                    ?.none { it.isSelected } != false) {
                textRes = AppContextHolder.mContext.resources.getString(
                    R.string.select_weekday, serviceDisplay.first.orEmpty()
                )
                isValid = false
            } else {
                // Dates are optional: both blank passes, and only a set end date without a start
                // date is rejected here.
                if (repeatsOnRVData.startDate.isNullOrEmpty() && repeatsOnRVData.endDate.isNullOrEmpty()) {
                } else if (repeatsOnRVData.startDate.isNullOrEmpty() && !repeatsOnRVData.endDate.isNullOrEmpty()) {
                    textRes = AppContextHolder.mContext.resources.getString(
                        R.string.start_date_empty, serviceDisplay.first.orEmpty()
                    )
                    isValid = false
                } else if (!repeatsOnRVData.startDate.isNullOrEmpty() && !repeatsOnRVData.endDate.isNullOrEmpty()) {
                    // The start must fall strictly before the end, so equal start and end dates
                    // are rejected; an unparsable date throws from parse.
                    if (!simpleDateFormat.parse(repeatsOnRVData.startDate!!)!!
                            .before(simpleDateFormat.parse(repeatsOnRVData.endDate!!)!!)
                    ) {
                        textRes = AppContextHolder.mContext.resources.getString(
                            R.string.start_date_greater_than_end_date, serviceDisplay.first.orEmpty()
                        )
                        isValid = false
                    }
                }
                // Meal times are checked only once the weekday and date checks have passed, and
                // all three meals must pass isTimeRangeValid.
                if (isValid) {
                    if (!(isTimeRangeValid(activeSlots.startTimeMeal1Slot1, activeSlots.endTimeMeal1Slot1) &&
                                isTimeRangeValid(activeSlots.startTimeMeal2Slot1, activeSlots.endTimeMeal2Slot1) &&
                                isTimeRangeValid(activeSlots.startTimeMeal3Slot1, activeSlots.endTimeMeal3Slot1))
                    ) {
                        textRes = AppContextHolder.mContext.resources.getString(
                            R.string.correct_start_end_times
                        )
                        isValid = false
                    }
                }
            }
            // An invalid section sets timingsResult to the error with its message and returns, so
            // no request is built or sent.
            if (!isValid) {
                if (textRes.isNotEmpty()) {
                    timingsResult.value = Resource.error(textRes)
                    return
                }
            } else {
                // For dataType 0, 1 or 2, that meal's start and end are sent blank for [tag]. The backend
                // receives the cleared meal in the same request, and the local slot is cleared
                // only after success.
                listOfTimingsRequest.add(
                    SaveTimingsRequest(
                        if (dataType == 0 && key == tag) "" else activeSlots.startTimeMeal1Slot1.orEmpty(),
                        if (dataType == 0 && key == tag) "" else activeSlots.endTimeMeal1Slot1.orEmpty(),
                        if (dataType == 1 && key == tag) "" else activeSlots.startTimeMeal2Slot1.orEmpty(),
                        if (dataType == 1 && key == tag) "" else activeSlots.endTimeMeal2Slot1.orEmpty(),
                        if (dataType == 2 && key == tag) "" else activeSlots.startTimeMeal3Slot1.orEmpty(),
                        if (dataType == 2 && key == tag) "" else activeSlots.endTimeMeal3Slot1.orEmpty(),
                        (repeatsOnRVData.weekdaysList?.get(0) as MenuWeekDaySelectorModel).isSelected,
                        (repeatsOnRVData.weekdaysList?.get(1) as MenuWeekDaySelectorModel).isSelected,
                        (repeatsOnRVData.weekdaysList?.get(2) as MenuWeekDaySelectorModel).isSelected,
                        (repeatsOnRVData.weekdaysList?.get(3) as MenuWeekDaySelectorModel).isSelected,
                        (repeatsOnRVData.weekdaysList?.get(4) as MenuWeekDaySelectorModel).isSelected,
                        (repeatsOnRVData.weekdaysList?.get(5) as MenuWeekDaySelectorModel).isSelected,
                        (repeatsOnRVData.weekdaysList?.get(6) as MenuWeekDaySelectorModel).isSelected,
                        repeatsOnRVData.startDate.orEmpty(),
                        repeatsOnRVData.endDate.orEmpty(),
                        key,
                        activeSlots.weekUniqueKey
                    )
                )

            }
        }
        // A null menu, or a null or delivery role, uses the delivery version; any other role reads
        // "delivery_single_serve_version", defaulting to "".
        val str = if (currentMenu?.serviceRole == null || currentMenu?.serviceRole == OrderType2.DELIVERY) {
            PartnerSettings.getDeliveryVersion()
        } else {
            PartnerSettings.getString("delivery_single_serve_version", "")
        }
        // The role code is null when currentMenu or its role is null.
        val requestToUpdate = EditCategoryTimingsRequest(listOfTimingsRequest, str, currentMenu?.serviceRole?.code)
        viewModelScope.launch {
            // Only a status of exactly "success" counts; any other status reports the response's
            // message, and a failed call reports the exception's message.
            repository.updateCategoryTimings(requestToUpdate).onSuccess { resp ->
                if (resp?.status == "success") {
                    val serviceRole = currentMenu?.serviceRole
                    if (!resp.menuVersion.isNullOrEmpty()) {
                        // The key is chosen the same way as the read above, so a null role
                        // reads and writes "delivery_version".
                        if (serviceRole == null || serviceRole == OrderType2.DELIVERY) {
                            PartnerSettings.putString(
                                "delivery_version", resp.menuVersion
                            )
                        } else PartnerSettings.putString(
                            "delivery_single_serve_version", resp.menuVersion
                        )
                    }
                    // This runs only after the server accepted the blanked meal, so a failed save
                    // leaves the local slot unchanged. A dataType outside 0 to 2 clears nothing,
                    // and a section without a slot row clears only a throwaway instance.
                    if (dataType != -1) {
                        val lastActiveSlot =
                            (curator.getTagMap()[tag]?.filterIsInstance<ActiveSlotRVData>())?.lastOrNull()
                                ?: ActiveSlotRVData()
                        when (dataType) {
                            0 -> {
                                lastActiveSlot.apply {
                                    startTimeMeal1Slot1 = ""
                                    endTimeMeal1Slot1 = ""
                                }
                            }

                            1 -> {
                                lastActiveSlot.apply {
                                    startTimeMeal2Slot1 = ""
                                    endTimeMeal2Slot1 = ""
                                }
                            }

                            2 -> {
                                lastActiveSlot.apply {
                                    startTimeMeal3Slot1 = ""
                                    endTimeMeal3Slot1 = ""
                                }
                            }
                        }
                    }
                    // The post-update step is invoked on the main dispatcher with the same
                    // dataType, this view model and res, and only when res is non-null.
                    withContext(Dispatchers.Main) {
                        res?.let { EditTimingPostUpdateCoroutine(dataType, this@EditTimingViewModel, it)() }
                    }
                } else {
                    timingsResult.value = Resource.error(resp?.message)
                }
            }.onFailure { ex ->
                timingsResult.value = Resource.error(ex.message)
            }
        }
    }

    /**
     * Also decides the version key and the role code sent with the save, so it must be set before
     * saveTimings is called.
     */
    var currentMenu: MenuCategoryRVData? = null

    /** A tab switch (isFilter): shows the rows of [timingsId]; [timingsType] is the tab shown before. */
    fun getEditTimings(isFilter: Boolean, timingsType: String?, timingsId: String, secondaryInfo: MenuSecondaryInfo?) {
        // The refresh runs as the block of a coroutine in viewModelScope, so it is cancelled when
        // the view model is cleared.
        viewModelScope.launch(block = EditTimingRefreshCoroutine(this, isFilter, timingsId, timingsType, secondaryInfo))
    }

    companion object {
        const val DEFAULT_VALUE3 = 0
        /**
         * Both times blank is valid, meaning the meal is unused, while exactly one blank time is
         * invalid. Otherwise the start must come strictly before the end in HH:mm, so "09:00" to
         * "09:00" fails and "09:00" to "11:30" passes.
         */
        fun isTimeRangeValid(
            startTime: String?, endTime: String?
        ): Boolean {
            return if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                startTime.isNullOrEmpty() == endTime.isNullOrEmpty()
            } else SimpleDateFormat(
                "HH:mm", Locale.getDefault()
            ).let {
                it.parse(startTime)!!.before(it.parse(endTime)!!)
            }
        }
    }
}

/** The curator's sections, service type -> its rows (EditTimingDataCuratorImpl keeps them in tagMap). */
@Suppress("UNCHECKED_CAST")
private fun CatalogueItemCurator.getTagMap(): Map<String, List<ListItem>> = tagMap as Map<String, List<ListItem>>

/** "Apply same": a missing source or target section copies nothing. */
private fun CatalogueItemCurator.replaceRows(old: List<ListItem>?, new: List<ListItem>?) {
    if (old != null && new != null) replaceRows(old, new)
}

/* The three meals of a section are the slot's three time ranges. */
private var ActiveSlotRVData.startTimeMeal1Slot1: String?
    get() = fromTime1
    set(value) { fromTime1 = value }
private var ActiveSlotRVData.endTimeMeal1Slot1: String?
    get() = toTime1
    set(value) { toTime1 = value }
private var ActiveSlotRVData.startTimeMeal2Slot1: String?
    get() = fromTime2
    set(value) { fromTime2 = value }
private var ActiveSlotRVData.endTimeMeal2Slot1: String?
    get() = toTime2
    set(value) { toTime2 = value }
private var ActiveSlotRVData.startTimeMeal3Slot1: String?
    get() = fromTime3
    set(value) { fromTime3 = value }
private var ActiveSlotRVData.endTimeMeal3Slot1: String?
    get() = toTime3
    set(value) { toTime3 = value }

/** The week's key on the server: the slot's categoryId (PLACEHOLDER, the curator fills it with the category id). */
private val ActiveSlotRVData.weekUniqueKey: String?
    get() = categoryId

/**
 * Supplies the role code sent in the save request from the order type's value.
 */
private val OrderType2.code: String
    get() = value
