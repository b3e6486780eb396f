/*
 * Opens a date-range picker from a two-view click callback. When the view model holds both a start
 * and an end calendar, that range is preselected. Choices are limited to the span from one year
 * ago up to now. A confirmed range reaches DateRangeSelectedHandler through
 * ListenerFunctionWrapper, which updates the fragment and the view model. If applying the
 * constraints or building the picker throws IllegalArgumentException, no picker is shown and an
 * error analytics event is sent instead.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar

class OpenDateRangePickerClick(private val fragment: ReviewsFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View): Unit =
        run {
            // With no view model both values are null, and the picker opens with no selection.
            val fromCal = fragment.viewModel?.startCalendar
            val toCal = fragment.viewModel?.endCalendar
            // Selectable range: from one year ago up to now.
            val before = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
            val now = Calendar.getInstance()
            val validator = RangeAndSingleDateSelector()
            val builder =
                MaterialDatePicker.Builder.customDatePicker(validator).apply {
                    if (fromCal != null && toCal != null) {
                        setSelection(
                            androidx.core.util.Pair(
                                fromCal.timeInMillis,
                                toCal.timeInMillis,
                            ),
                        )
                    }
                }
            val constraintsBuilderRange =
                CalendarConstraints.Builder().apply {
                    // The same millis value sets the calendar end and the backward validator, so
                    // no day after the current moment can be chosen; tapped today, the range runs
                    // from this date last year up to now.
                    val endMillis = now?.timeInMillis ?: MaterialDatePicker.todayInUtcMilliseconds()
                    setEnd(endMillis)
                    setValidator(DateValidatorPointBackward.before(endMillis))
                    setStart(before.timeInMillis)
                } as CalendarConstraints.Builder
            try {
                builder.setCalendarConstraints(constraintsBuilderRange.build())
                val dateRangePicker = builder.build()

                dateRangePicker.addOnPositiveButtonClickListener(ListenerFunctionWrapper(DateRangeSelectedHandler(null, fragment)))
                dateRangePicker.addOnNegativeButtonClickListener { }
                dateRangePicker.addOnCancelListener { }
                dateRangePicker.show(fragment.parentFragmentManager, dateRangePicker.toString())
            } catch (e: IllegalArgumentException) {
                // The exception message and the fixed name ReviewsFragment are sent along with
                // PartnerSettings.resId.
                AnalyticsEvent(
                    "event_range_date_selector_error",
                    arrayOf(
                        PartnerSettings.resId,
                        e.message.toString(),
                        "ReviewsFragment",
                    ),
                ).send()
            }
        }
}
