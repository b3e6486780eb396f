/*
 * Routes taps in the statements list. Payout cycle cards and unrecognised text actions go to the
 * fragment's click handler. A date-picker action opens a range picker bounded by the response
 * metadata, and a download action opens the email report sheet. The picker's confirmed selection
 * flows through DateRangeResultListener into DateRangeSelectedHandler, which validates it and
 * reloads past statements. Each of the two special actions also sends an analytics event.
 */
package com.application.services.partner.soa

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.soa.ui.fragments.EmailPayoutReportBottomSheetFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.application.services.partner.utils.AppUtils2.createDateFormat
import com.application.services.partner.utils.parseDateOrNull
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.label
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class StatementsItemClickListener(private val fragment: StatementsFragment) : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is PayoutCycleRVData) {
            fragment.clickActionHandler.value.handleClick(item.clickAction)
        } else if (item is TextData) {
            // Items of any other type, and null items, are ignored; text actions are matched by
            // the label string of their click action.
            when (item.clickAction?.label) {
                "open_date_picker" -> {
                    val statementsMetaData = fragment.viewModel?.statementsResponse?.statementsData?.pastCycleData?.meta
                    val startDateString = statementsMetaData?.selectedStartDate
                    val endDateString = statementsMetaData?.selectedEndDate
                    val minDateString = statementsMetaData?.minStartDate
                    val maxDateString = statementsMetaData?.maxEndDate

                    val dateFormat = createDateFormat(TimeZone.getTimeZone("UTC"))
                    // Start and end fall back to an empty string instead of null, while min and
                    // max skip parsing entirely when absent.
                    val startDate = parseDateOrNull(startDateString.orEmpty(), dateFormat)
                    val endDate = parseDateOrNull(endDateString.orEmpty(), dateFormat)
                    val minDate = minDateString?.let { parseDateOrNull(it, dateFormat) }
                    val maxDate = maxDateString?.let { parseDateOrNull(it, dateFormat) }

                    // Without a minimum date, allow picking up to three years back
                    val minDateCal = Calendar.getInstance()
                    if (minDate != null) minDateCal.time = minDate else minDateCal.add(Calendar.YEAR, -3)
                    // Without a maximum date, the upper bound stays at the current time.
                    val maxDateCal = Calendar.getInstance()
                    if (maxDate != null) maxDateCal.time = maxDate
                    val startDateCal = Calendar.getInstance()
                    // A null start or end defaults to now, so the picker opens its selection on
                    // today.
                    startDateCal.time = startDate ?: Date()
                    val endDateCal = Calendar.getInstance()
                    endDateCal.time = endDate ?: Date()

                    val datePicker =
                        MaterialDatePicker.Builder.customDatePicker<androidx.core.util.Pair<Long, Long>>(RangeAndSingleDateSelector())
                            .setSelection(androidx.core.util.Pair(
                                startDateCal.timeInMillis,
                                endDateCal.timeInMillis
                            ))

                    // The max date is the last selectable day: setEnd limits the months that can
                    // be shown, and the backward validator disables every day after it.
                    val constraintsBuilder = CalendarConstraints.Builder()
                    constraintsBuilder.setEnd(maxDateCal.timeInMillis)
                    constraintsBuilder.setValidator(DateValidatorPointBackward.before(maxDateCal.timeInMillis))
                    constraintsBuilder.setStart(minDateCal.timeInMillis)
                    // Building or applying the constraints can throw IllegalArgumentException, for
                    // instance when the start month lies after the end month because the min date
                    // is later than the max date. The error is then sent to analytics and no
                    // picker is shown.
                    try {
                        datePicker.setCalendarConstraints(constraintsBuilder.build())

                        val picker = datePicker.build()
                        picker.addOnPositiveButtonClickListener(DateRangeResultListener(DateRangeSelectedHandler(fragment)))
                        // The negative and cancel listeners are empty, so dismissing the picker
                        // leaves the current range unchanged.
                        picker.addOnNegativeButtonClickListener { }
                        picker.addOnCancelListener { }
                        picker.show(fragment.parentFragmentManager, picker.toString())
                    } catch (err: IllegalArgumentException) {
                        AnalyticsEvent(
                            "event_range_date_selector_error",
                            arrayOf(PartnerSettings.getResId(), err.message.toString(), "StatementsFragment")
                        ).send()
                    }

                    // This tap event is sent whether or not the picker could be shown, and it
                    // carries the raw metadata strings, which may be null.
                    AnalyticsEvent(
                        "date_range_tap",
                        arrayOf("statements", PartnerSettings.getResId(), startDateString, endDateString, minDateString, maxDateString)
                    ).send()
                }

                "download" -> {
                    // The sheet is attached to the child fragment manager, so it is tied to this
                    // fragment's lifecycle.
                    EmailPayoutReportBottomSheetFragment().show(fragment.childFragmentManager, EmailPayoutReportBottomSheetFragment::class.java.canonicalName)
                    AnalyticsEvent(
                        "click_action",
                        arrayOf("download_payout", PartnerSettings.getResId(), "statements"),
                        withApsalarTrack = true
                    ).send()
                }

                else -> fragment.clickActionHandler.value.handleClick(item.clickAction)
            }
        }
    }

    /**
     * Change events are ignored; only clicks matter here.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }
}

/** What a tap on a payout cycle card opens (its click action). */
private val PayoutCycleRVData.clickAction
    get() = clickActionData
