package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One service's timings as saved for a category: up to three meal slots, the weekdays they repeat
 * on (Monday first), an optional date range, the service and the week's unique key. The keys are
 * those of the timings the server sends back (ServiceSchedule).
 */
data class SaveTimingsRequest(
    @Expose
    @SerializedName("time1From")
    val time1From: String,
    @Expose
    @SerializedName("time1To")
    val time1To: String,
    @Expose
    @SerializedName("time2From")
    val time2From: String,
    @Expose
    @SerializedName("time2To")
    val time2To: String,
    @Expose
    @SerializedName("time3From")
    val time3From: String,
    @Expose
    @SerializedName("time3To")
    val time3To: String,
    @Expose
    @SerializedName("dayMonday")
    val dayMonday: Boolean,
    @Expose
    @SerializedName("dayTuesday")
    val dayTuesday: Boolean,
    @Expose
    @SerializedName("dayWednesday")
    val dayWednesday: Boolean,
    @Expose
    @SerializedName("dayThursday")
    val dayThursday: Boolean,
    @Expose
    @SerializedName("dayFriday")
    val dayFriday: Boolean,
    @Expose
    @SerializedName("daySaturday")
    val daySaturday: Boolean,
    @Expose
    @SerializedName("daySunday")
    val daySunday: Boolean,
    @Expose
    @SerializedName("startDate")
    val startDate: String,
    @Expose
    @SerializedName("endDate")
    val endDate: String,
    @Expose
    @SerializedName("service")
    val service: String?,
    @Expose
    @SerializedName("weekUniqueKey")
    val weekUniqueKey: String?
)
