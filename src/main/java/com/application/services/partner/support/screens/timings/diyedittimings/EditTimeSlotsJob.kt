/*
 * Saves edited slots for one day, or for every selected day, then mirrors the change in the
 * screen's list. It builds an UpdatedTiming for each day row in timingsState, sends them in one
 * update request through the view model's repository, and reports progress on copyState. On
 * success it posts a message, rewrites the edited rows in place and sets hasPendingEdit; on
 * failure it posts an error.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.UpdateResTimingsRequest
import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsUpdateData
import com.application.services.partner.support.screens.timings.diyedittimings.model.UpdatedTiming
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYDaySlotRVData
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYTimeSlotRVData
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotData
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.utils.formatDuration

suspend fun EditTimeSlotsJob(
    viewModel: DIYRestaurantTimingsViewModel,
    dyItem: DIYDaySlotRVData?,
    applyToAllDays: Boolean,
    daySlots: List<DaySlotData>,
) {
    val updatedTimings = mutableListOf<UpdatedTiming>()
    viewModel.run {
        val timingsData = timingsState.value
        // A day counts as edited when its key matches dyItem's or, with applyToAllDays, when it is
        // selected. Example: Mon and Wed selected, Tue not, dyItem is Tue and applyToAllDays is
        // true, so all three take the new slots.
        timingsData?.data?.filterIsInstance<DIYDaySlotRVData>()?.forEach { diyDaySlotRVData ->
            val isTriggeredDay = diyDaySlotRVData.dayKey.equals(dyItem?.dayKey, ignoreCase = false) ||
                    (applyToAllDays && diyDaySlotRVData.isSelected == true)
            // Days that were not edited still go into the request with their current slots, so the
            // payload covers every day row.
            val timings = if (isTriggeredDay) daySlots.toTimings() else diyDaySlotRVData.slotsToTimings()
            updatedTimings.add(
                UpdatedTiming(
                    day = diyDaySlotRVData.dayKey,
                    isActive = diyDaySlotRVData.isSelected,
                    slots = timings,
                    isEdited = isTriggeredDay,
                )
            )
        }

        copyState.postValue(Resource.loading())

        // One update entry carries every day; its service type comes from the triggering row, so a
        // null dyItem leaves it null.
        val updateTimingPayload = listOf(
            RestaurantTimingsUpdateData(
                serviceType = dyItem?.timingsId,
                action = "update",
                timings = updatedTimings,
            )
        )

        val requestModel = UpdateResTimingsRequest(updateTimingPayload)
        val response = repository.updateResTimings(requestModel = requestModel)

        response.onSuccess {
            copyState.postValue(Resource.success(Unit))
            // An empty slot list means the day was switched off, so a snackbar is shown instead of
            // the update message.
            if (daySlots.isEmpty()) {
                snackbarEvent.postValue(
                    AppContextHolder.mContext.resources.getString(
                        R.string.day_has_been_turned_off, (dyItem?.dayName).nullToEmpty()
                    )
                )
            }
            else {
                // With applyToAllDays the message names the tab's selectedDay rather than the
                // triggering day.
                messageEvent.postValue(
                    AppContextHolder.mContext.resources.getString(
                        R.string.day_timings_updated, if (applyToAllDays) viewModel.selectedDay?.displayText.nullToEmpty() else dyItem?.dayName.nullToEmpty()
                    )
                )
            }

            // The same edited-day test runs again on the current list, so the rows updated here
            // match the days that were saved.
            timingsState.value?.data?.forEachIndexed { position, diyDaySlotRVData ->
                if (diyDaySlotRVData is DIYDaySlotRVData) {
                    val isTriggeredDay = dyItem?.dayKey.equals(diyDaySlotRVData.dayKey, ignoreCase = false) ||
                            (applyToAllDays && diyDaySlotRVData.isSelected == true)
                    if (isTriggeredDay) {
                        // The row's own slot list is cleared and refilled, so a row whose
                        // timeSlots is null is left as it was.
                        diyDaySlotRVData.timeSlots?.let { slots ->
                            slots.clear()
                            slots.addAll(daySlots.toTimings().map {
                                curator.run {
                                    DIYTimeSlotRVData(
                                        startTime = it.startTime,
                                        endTime = it.endTime,
                                        isDeleteSelected = false,
                                        serviceType = diyDaySlotRVData.timingsId,
                                        timeDiff = it.formatDuration(viewModel.timeFormat)
                                    )
                                }
                            })
                        }
                        // For a single day the row and its position go to clickChannel so that one
                        // row can be redrawn; trySend does not suspend.
                        if (!applyToAllDays) {
                            clickChannel.trySend(Pair(diyDaySlotRVData, position))
                        }
                        hasPendingEdit = true
                    }
                }
            }
            if (applyToAllDays) {
                // Rows were changed in place, so the same list is posted again to make observers
                // redraw every day at once.
                timingsState.postValue(timingsState.value)
            }
        }.onFailure {
            // Falls back to a generic string when the failure has no message.
            copyState.postValue(
                Resource.error(
                    message = it.message ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.something_went_wrong)
                )
            )
        }
    }
}
