/*
 * Sends a toggle request that switches one day's timings on or off. It takes the pending action
 * from itemActionEvent and the day rows from timingsState, and posts loading, then success or
 * error, through copyState. Only after the server accepts does it change the slot, notify
 * clickChannel and set hasPendingEdit.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.UpdateResTimingsRequest
import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsUpdateData
import com.application.services.partner.support.screens.timings.diyedittimings.model.UpdatedTiming
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYDaySlotRVData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder

internal suspend fun DIYRestaurantTimingsViewModel.ToggleTimeSlotCoroutine() {
    // With no pending action event there is nothing to toggle, so it returns before posting any
    // state.
    val actionEvent = itemActionEvent.value ?: return
    val existingList = timingsState.value?.data
    
    val daySlot = actionEvent.daySlot
    // Null when timingsState holds no data, in which case the request is sent with null timings.
    val updatedItemTimings = existingList
        ?.filterIsInstance<DIYDaySlotRVData>()
        ?.map {
            UpdatedTiming(
                day = it.daySlug,
                isActive = if (it.daySlug.equals(daySlot?.daySlug, false)) actionEvent.isChecked else it.isActive,
                slots = emptyList()
            )
        }
    val item = RestaurantTimingsUpdateData(
        serviceType = daySlot?.serviceType,
        action = "toggle",
        timings = updatedItemTimings
    )
    copyState.postValue(Resource.loading())
    val resTimingsItem = listOf(item)
    val requestBody = UpdateResTimingsRequest(resTimings = resTimingsItem)
    repository.updateResTimings(requestBody)
        .onSuccess {
            copyState.postValue(Resource.success(Unit))
            daySlot?.let {
                // The local flag changes only on success, so a failed request leaves the slot as
                // it was.
                daySlot.isActive = actionEvent.isChecked
                clickChannel.trySend(daySlot to actionEvent.position)
                hasPendingEdit = true
                AnalyticsEvent(
                    "toggle_timings_confirm",
                    arrayOf(PartnerSettings.resId, PartnerSettings.userId, daySlot.dayTitle)
                ).send()
            }
        }.onFailure {
            // Falls back to a generic localized message when the failure carries no message.
            copyState.postValue(Resource.error(it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)))
        }
}
