/*
 * Serializable calendar-event payload read by Gson: start and end date strings, title, subtitle,
 * email and note, a success message, an ApiActionData for a success call, a message keyed
 * app_failure and an event identifier keyed remove_event_identifier. Every field is nullable, so
 * an absent or null JSON key leaves null. The @Expose marks only matter when Gson is built to
 * require them.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiActionData
import java.io.Serializable

data class AddToCalendarData(
        @Expose @SerializedName("start_date") val startDate: String?,
        @Expose @SerializedName("end_date") val endDate: String?,
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("subtitle") val subTitle: String?,
        @Expose @SerializedName("email") val email: String?,
        @Expose @SerializedName("note") val note: String?,
        @Expose @SerializedName("success_message") val successMessage: String?,
        @Expose @SerializedName("success_api") val successAPIData: ApiActionData?,
        @Expose @SerializedName("app_failure") val applicationNotFoundMessage: String?,
        @Expose @SerializedName("remove_event_identifier") val removeID: String?) : Serializable {
    /**
     * Empty companion object gives other code a place to attach extension members.
     */
    companion object
}
