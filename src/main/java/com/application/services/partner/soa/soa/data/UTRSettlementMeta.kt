/*
 * Carries screen-level labels and date bounds for the settlements view: toolbar texts, current and
 * previous month titles with start and end dates, the custom range limit and its error text, and
 * button titles.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Dates and maxDateRange stay strings exactly as sent, and nothing here parses or compares them.
 * downloadSettlementBtnTitle shares its name with the mutable field on UTRSettlement, though
 * nothing here copies one into the other.
 */
data class UTRSettlementMeta (
    @SerializedName("toolbar_title")
    @Expose
    val toolbarTitle: String?,

    @SerializedName("toolbar_subtitle")
    @Expose
    val toolbarSubtitle: String?,

    // Current month
    @SerializedName("current_month_title")
    @Expose
    val currentMonthTitle: String?,

    @SerializedName("current_month_start_date")
    @Expose
    val currentMonthStartDate: String?,

    @SerializedName("current_month_end_date")
    @Expose
    val currentMonthEndDate: String?,

    // Previous month
    @SerializedName("previous_month_title")
    @Expose
    val previousMonthTitle: String?,

    @SerializedName("previous_month_start_date")
    @Expose
    val previousMonthStartDate: String?,

    @SerializedName("previous_month_end_date")
    @Expose
    val previousMonthEndDate: String?,

    // Custom Date Range
    @SerializedName("max_date_range")
    @Expose
    val maxDateRange: String?,

    @SerializedName("date_range_error")
    @Expose
    val dateRangeError: String?,

    // CTA buttons
    @SerializedName("download_button_title")
    @Expose
    val downloadSettlementBtnTitle: String?,

    @SerializedName("download_csv_title")
    @Expose
    val downloadCsvBtnTitle: String?
)
