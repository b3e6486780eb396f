/*
 * Sends a store's schedule-off change through SettingsManager and emits loading, then success or
 * error, into the LiveData scope; on success it caches the returned schedule flag and times in
 * AppPreferences2 before emitting the response.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ScheduleResponse
import com.application.services.partner.utils.AppPreferences2

class SetScheduleOffContinuation(
    private val storeId: String?,
    private val timeZone: String?,
    private val isOff: Boolean,
    private val dayOfWeek: Int,
    private val startTime: String?,
    private val endTime: String?,
    private val viewModel: MoreFragmentViewModel
) {
    suspend fun invokeSuspend(liveDataScope: LiveDataScope<Resource<ScheduleResponse>>) {
        // Loading is emitted before the request starts so observers see it first.
        liveDataScope.emit(Resource.loading())
        // Null store id, time zone or times are sent as empty strings.
        val result = SettingsManager.setScheduleOff(
            storeId.orEmpty(), timeZone.orEmpty(), isOff, dayOfWeek, startTime.orEmpty(), endTime.orEmpty()
        )
        result.onSuccess { scheduleResponse ->
            var isScheduleSet = true
            // Any nonzero disableSchedule marks the schedule as not set: 0 stores true, while 1 or
            // -1 stores false.
            if (scheduleResponse.disableSchedule != 0) {
                isScheduleSet = false
            }
            AppPreferences2.putBoolean("is_schedule_set", isScheduleSet)
            // A null start or end time leaves the previously stored value untouched instead of
            // clearing it.
            if (scheduleResponse.startTime != null) {
                AppPreferences2.putString("start_time", scheduleResponse.startTime)
            }
            if (scheduleResponse.endTime != null) {
                AppPreferences2.putString("end_time", scheduleResponse.endTime)
                // The restaurant off time follows the new end time only while delivery is enabled.
                if (AppPreferences2.isDeliveryEnabled()) {
                    AppPreferences2.setRestaurantOffTime(scheduleResponse.endTime)
                }
            }
            liveDataScope.emit(Resource.success(scheduleResponse))
        }.onFailure {
            liveDataScope.emit(Resource.error(it.message))
        }
    }
}
