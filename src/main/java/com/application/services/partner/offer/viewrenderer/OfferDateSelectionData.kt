/*
 * Holds one offer date-picker row: a start date, an optional end date, their allowed bounds,
 * helper texts and an optional days-of-week choice. The renderer draws it, and click code sets
 * actionType on it. getRequestParams and getAnalyticsParams turn the current choice into key/value
 * pairs, and isDateRangeValid checks it against the bounds.
 */
package com.application.services.partner.offer.viewrenderer

import com.application.services.partner.offer.model.snippet.DaysOfWeekData
import com.application.services.partner.utils.AppUtils2.createDateTimeFormat
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Calendar

/**
 * As a data class, equality, hashCode and copy use only these constructor properties, so the
 * mutable dates and actionType count while configHolder and dateFormat do not.
 */
data class OfferDateSelectionData(
    val offerId: String?,
    val title: String?,
    var startDate: Calendar,
    var endDate: Calendar?,
    val minStartDate: Calendar,
    val maxEndDate: Calendar,
    val bottomText: String?,
    var actionType: Int = 0,
    val currentDayStartTime: String?,
    val futureDayStartTime: String?,
    val daysOfWeekData: DaysOfWeekData?,
    override val key: String? = "start_date"
) : ListItem, KeyedListItem, LayoutConfigurable {

    val configHolder = ConfigHolder()
    private val dateFormat = createDateTimeFormat()

    override var layoutConfigData: LayoutConfigData by configHolder::layoutConfig

    /**
     * With both offerId and title null, the id comes from hashCode, which changes whenever
     * startDate, endDate or actionType change.
     */
    val id: String
        get() = offerId ?: title ?: hashCode().toString()

    fun isEnabled(): Boolean = true

    /**
     * start_date is always sent and end_date only when an end date exists. The days-of-week entry
     * uses the data's own key and the value of the first selected day, with empty strings for
     * missing parts. With no end date and no days data, the list has a single pair.
     */
    override fun getRequestParams(): List<Pair<String, String>> {
        val startDateStr = dateFormat.format(startDate.time)
        val list = ArrayList<Pair<String, String>>()
        list.add(Pair("start_date", startDateStr))

        endDate?.let {
            val endDateStr = it.time?.let { date -> dateFormat.format(date) }
            list.add(Pair("end_date", nullToEmpty(endDateStr)))
        }

        daysOfWeekData?.let {
            val key = nullToEmpty(it.key)
            val selectedDay = it.values?.firstOrNull{ day -> day.isSelected == true }?.value
            list.add(Pair(key, nullToEmpty(selectedDay)))
        }
        return list
    }

    /**
     * Uses the same keys as getRequestParams, but dates use the renderer's shared display format
     * and the day is reported by its display text instead of its value.
     */
    override fun getAnalyticsParams(): List<Pair<String, String>> {
        val startDateStr = OfferDateSelectionRenderer.DATE_FORMAT.format(startDate.time)
        val list = ArrayList<Pair<String, String>>()
        list.add(Pair("start_date", startDateStr))

        endDate?.let {
            val endDateStr = it.time?.let { date -> OfferDateSelectionRenderer.DATE_FORMAT.format(date) }
            list.add(Pair("end_date", nullToEmpty(endDateStr)))
        }

        daysOfWeekData?.let {
            val key = nullToEmpty(it.key)
            val selectedDay = it.values?.firstOrNull{ day -> day.isSelected == true }?.displayText
            list.add(Pair(key, nullToEmpty(selectedDay)))
        }
        return list
    }

    /**
     * Validates the selected date range against the allowed bounds
     */
    fun isDateRangeValid(): Boolean {
        // Checks run in order: a start before minStartDate fails, an end after maxEndDate fails,
        // and an end on or before the start fails. A null end only faces the first check, and an
        // end equal to the start fails the third.
        return when {
            startDate < minStartDate -> false
            endDate != null && endDate!! > maxEndDate -> false
            endDate != null && endDate!! <= startDate -> false
            else -> true
        }
    }

    /**
     * Labels offerId as id here, not the derived id property.
     */
    override fun toString(): String =
        "OfferDateSelectionData(id=$offerId, title=$title, startDate=$startDate, endDate=$endDate, " +
            "minStartDate=$minStartDate, maxEndDate=$maxEndDate, bottomText=$bottomText, actionType=$actionType, " +
            "currentDayStartTime=$currentDayStartTime, futureDayStartTime=$futureDayStartTime, " +
            "daysOfWeekData=$daysOfWeekData, key=$key)"
}
