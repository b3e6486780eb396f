/*
 * Describes when one service runs: up to three from-to time windows, one nullable flag per
 * weekday, and a start and end date. Times and dates stay as the raw strings from JSON and are not
 * parsed here. A null day flag is distinct from false, so callers must decide how to treat it.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each window is a pair such as time1From and time1To. Nothing here checks that a window is filled
 * or ordered, and with no equals override, instances compare by identity.
 */
class ServiceSchedule(
    @SerializedName("service")
    @Expose
    val service: String?,

    @SerializedName("displayText")
    @Expose
    val displayText: String?,

    @SerializedName("time1From")
    @Expose
    val time1From: String?,

    @SerializedName("time1To")
    @Expose
    val time1To: String?,

    @SerializedName("time2From")
    @Expose
    val time2From: String?,

    @SerializedName("time2To")
    @Expose
    val time2To: String?,

    @SerializedName("time3From")
    @Expose
    val time3From: String?,

    @SerializedName("time3To")
    @Expose
    val time3To: String?,

    @SerializedName("dayMonday")
    @Expose
    val dayMonday: Boolean?,

    @SerializedName("dayTuesday")
    @Expose
    val dayTuesday: Boolean?,

    @SerializedName("dayWednesday")
    @Expose
    val dayWednesday: Boolean?,

    @SerializedName("dayThursday")
    @Expose
    val dayThursday: Boolean?,

    @SerializedName("dayFriday")
    @Expose
    val dayFriday: Boolean?,

    @SerializedName("daySaturday")
    @Expose
    val daySaturday: Boolean?,

    @SerializedName("daySunday")
    @Expose
    val daySunday: Boolean?,

    @SerializedName("startDate")
    @Expose
    val startDate: String?,

    @SerializedName("endDate")
    @Expose
    val endDate: String
) {
}
