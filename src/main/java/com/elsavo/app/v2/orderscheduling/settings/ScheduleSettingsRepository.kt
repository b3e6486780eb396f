/*
 * Wraps two GET calls to the schedule settings endpoints. Each call parses the body with a shared
 * Gson into ScheduleSettingsPOJO and returns its response paired with a null error. When rawGet
 * gives no body, the call returns null paired with rawGet's error. Callers read first as the data
 * and second as the error.
 */
package com.elsavo.app.v2.orderscheduling.settings

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.ScheduleSettingsPOJO
import com.elsavo.app.v2.beans.ScheduleSettingsResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class ScheduleSettingsRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun fetchSettingsForDate(scheduleDate: String?): Pair<ScheduleSettingsResponse?, HPError?> {
        val params = HashMap<String, Any?>()
        // The key is added only for a non-null date, so null requests the default slots.
        scheduleDate?.let {  params["scheduleDate"] = it }
        val result = rawGet(NetworkConstants.Endpoints.SCHEDULE_SETTINGS_FOR_DATE, params)
        return if (result.first != null) {
            // The shared Gson is created lazily and reused on later calls.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val gson = GsonHolder.gson!!
            // Only the inner response field of the parsed wrapper is returned.
            val response = gson.fromJson(result.first, ScheduleSettingsPOJO::class.java)
            Pair(response.response, null)
        } else {
            Pair(null, result.second)
        }
    }

    /**
     * Does the same parsing as fetchSettingsForDate, but with no query parameters.
     */
    suspend fun fetchSettings(): Pair<ScheduleSettingsResponse?, HPError?> {
        val result = rawGet(NetworkConstants.Endpoints.SCHEDULE_SETTINGS)
        return if (result.first != null) {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val gson = GsonHolder.gson!!
            val response = gson.fromJson(result.first, ScheduleSettingsPOJO::class.java)
            Pair(response.response, null)
        } else {
            Pair(null, result.second)
        }
    }
}
