/*
 * Gson-mapped text and settings for the statements screen: section heading, toolbar title and
 * subtitle, two button titles, the titles and start and end dates of the current and previous
 * cycles, and a maximum date range with its error message. All thirteen fields are nullable
 * strings, so the dates and the range limit reach the code as unparsed text. equals, hashCode and
 * toString are written by hand over the same thirteen fields in the same order. A field added to
 * the constructor must join equals and hashCode together so that equal objects keep hashing alike.
 */
package com.application.services.partner.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the meta data needed to display the screen
 */
class StatementsMetaData(
    @Expose @SerializedName("sections_heading") val sectionsHeading: String?,
    @Expose @SerializedName("toolbar_title") val toolbarTitle: String?,
    @Expose @SerializedName("toolbar_subtitle")
    val toolbarSubtitle: String?,
    @Expose @SerializedName("transactions_button_title")
    val transactionsButtonTitle: String?,
    @Expose @SerializedName("download_button_title")
    val downloadButtonTitle: String?,
    @Expose @SerializedName("current_cycle_title") val currentCycleTitle: String?,
    @Expose @SerializedName("current_cycle_start_date")
    val currentCycleStartDate: String?,
    @Expose @SerializedName("current_cycle_end_date")
    val currentCycleEndDate: String?,
    @Expose @SerializedName("previous_cycle_title") val previousCycleTitle: String?,
    @Expose @SerializedName("previous_cycle_start_date")
    val previousCycleStartDate: String?,
    @Expose @SerializedName("previous_cycle_end_date")
    val previousCycleEndDate: String?,
    @Expose @SerializedName("max_date_range") val maxDateRange: String?,
    @Expose @SerializedName("date_range_error") val dateRangeError: String?
) {

    /**
     * Overrides equals
     */
    override fun equals(other: Any?): Boolean {
        // Returns true at once for the same reference and false for any other type. It then
        // compares fields one by one and stops at the first difference; null equals null under
        // Kotlin's ==.
        if (this === other) return true
        if (other !is StatementsMetaData) return false
        if (sectionsHeading != other.sectionsHeading) return false
        if (toolbarTitle != other.toolbarTitle) return false
        if (toolbarSubtitle != other.toolbarSubtitle) return false
        if (transactionsButtonTitle != other.transactionsButtonTitle) return false
        if (downloadButtonTitle != other.downloadButtonTitle) return false
        if (currentCycleTitle != other.currentCycleTitle) return false
        if (currentCycleStartDate != other.currentCycleStartDate) return false
        if (currentCycleEndDate != other.currentCycleEndDate) return false
        if (previousCycleTitle != other.previousCycleTitle) return false
        if (previousCycleStartDate != other.previousCycleStartDate) return false
        if (previousCycleEndDate != other.previousCycleEndDate) return false
        if (maxDateRange != other.maxDateRange) return false
        if (dateRangeError != other.dateRangeError) return false
        return true
    }

    /**
     * Overrides hashcode
     */
    override fun hashCode(): Int {
        // Starts from the first field's hash and, for each following field, computes 31 * result +
        // hash. For example, with sectionsHeading hashing to 2 and toolbarTitle to 5, the running
        // value is 31 * 2 + 5 = 67. A null field adds 0, and the arithmetic wraps on Int overflow.
        var result = sectionsHeading.hashCode()
        result = 31 * result + toolbarTitle.hashCode()
        result = 31 * result + toolbarSubtitle.hashCode()
        result = 31 * result + transactionsButtonTitle.hashCode()
        result = 31 * result + downloadButtonTitle.hashCode()
        result = 31 * result + currentCycleTitle.hashCode()
        result = 31 * result + currentCycleStartDate.hashCode()
        result = 31 * result + currentCycleEndDate.hashCode()
        result = 31 * result + previousCycleTitle.hashCode()
        result = 31 * result + previousCycleStartDate.hashCode()
        result = 31 * result + previousCycleEndDate.hashCode()
        result = 31 * result + maxDateRange.hashCode()
        result = 31 * result + dateRangeError.hashCode()
        return result
    }

    /**
     * Shortens the button labels to transactionsBtnTitle and downloadBtnTitle; every other label
     * keeps its property name.
     */
    override fun toString(): String {
        return "StatementsMetaData(sectionsHeading=$sectionsHeading, toolbarTitle=$toolbarTitle, " +
            "toolbarSubtitle=$toolbarSubtitle, transactionsBtnTitle=$transactionsButtonTitle, " +
            "downloadBtnTitle=$downloadButtonTitle, currentCycleTitle=$currentCycleTitle, " +
            "currentCycleStartDate=$currentCycleStartDate, currentCycleEndDate=" +
            "$currentCycleEndDate, previousCycleTitle=$previousCycleTitle, " +
            "previousCycleStartDate=$previousCycleStartDate, " +
            "previousCycleEndDate=$previousCycleEndDate, maxDateRange=$maxDateRange, " +
            "dateRangeError=$dateRangeError)"
    }
}
