/*
 * Keeps a list of Timings for each weekday, keyed by lowercase day name, and maps a
 * java.util.Calendar day-of-week constant to the matching list.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class OpenTimings(
    @SerializedName("sunday") @Expose var sunday: List<Timings>?,
    @SerializedName("monday") @Expose var monday: List<Timings>?,
    @SerializedName("tuesday") @Expose var tuesday: List<Timings>?,
    @SerializedName("wednesday") @Expose var wednesday: List<Timings>?,
    @SerializedName("thursday") @Expose var thursday: List<Timings>?,
    @SerializedName("friday") @Expose var friday: List<Timings>?,
    @SerializedName("saturday") @Expose var saturday: List<Timings>?
){
    /**
     * Calendar numbers SUNDAY=1 through SATURDAY=7, so getTimingsForDay(Calendar.MONDAY) returns
     * monday. Any value outside 1..7, such as 0, falls back to saturday, and a day missing from
     * the JSON yields null.
     */
    fun getTimingsForDay(day:Int) = when(day){
        Calendar.SUNDAY -> sunday
        Calendar.MONDAY -> monday
        Calendar.TUESDAY -> tuesday
        Calendar.WEDNESDAY -> wednesday
        Calendar.THURSDAY -> thursday
        Calendar.FRIDAY -> friday
        Calendar.SATURDAY-> saturday
        else -> saturday
    }
}
