/*
 * Handles a tap on one date-type row of the date bottom sheet. Preset rows compute start and end
 * dates from the current time, pass them to the fragment's dateRangeListener and dismiss the
 * sheet. The custom row instead opens a MaterialDatePicker limited to the past year, whose
 * positive button goes to DateRangeSelectionHandler. The two Ref cells can be shared between row
 * listeners; they hold the last selected index and checked radio, which keeps a single radio
 * checked.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.DateRangeSelectorShowDateRangePicker3
import com.application.services.partner.utils.DateRangeSelectorShowDateRangePicker4
import com.application.services.partner.utils.FunctionCallbackAdapter
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.Date

internal class DateTypeClickListener(
    private val fragment: DateBottomSheetFragment,
    private val dateTypeIndex: Int,
    private val selectedCheckBox: Ref.IntRef,
    private val checkedRadio: Ref.ObjectRef<Any?>,
    private val radioButton: SushiRadioButton) : View.OnClickListener {

    override fun onClick(it: View?) {
        // An id that matches none of the branches below skips straight to the radio update.
        when (fragment.dates[dateTypeIndex].id) {
            DateBottomSheetFragment.DateTypes.CUSTOM_DATE -> {
                val endDate =
                    Calendar.getInstance() // here this is endDate for calender picker for today in datepicker

                var startDate =
                    Calendar.getInstance()         // here this is startDate, one year back from today
                // Moves the start back one calendar year, so the picker's window covers roughly
                // the past twelve months and ends now.
                startDate.add(Calendar.YEAR, -1)

                val dates = RangeAndSingleDateSelector()
                val builder: MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>> =
                    MaterialDatePicker.Builder.customDatePicker(dates)

                // The backward validator rejects days after endDate's instant, so later days in
                // the window cannot be picked.
                val dateValidator: CalendarConstraints.DateValidator =
                    DateValidatorPointBackward.before(endDate?.timeInMillis
                        ?: MaterialDatePicker.todayInUtcMilliseconds())
                val builder_constraint = CalendarConstraints.Builder() //below is startDate for calender picker
                builder_constraint.setStart(startDate.timeInMillis) //below is endDate for calender picker for today
                builder_constraint.setEnd(endDate?.timeInMillis ?: MaterialDatePicker.todayInUtcMilliseconds())
                builder_constraint.setValidator(dateValidator)
                // An IllegalArgumentException thrown while applying the constraints or building or
                // showing the picker is caught. It is tracked with resId, the message and the
                // screen name, and the sheet stays open.
                try {
                    builder.setCalendarConstraints(builder_constraint.build())
                    val picker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>> =
                        builder.build()
                    // The positive selection goes through DateRangeSelectionHandler, which reports
                    // the range and dismisses this sheet. The picker's toString() is used as the
                    // fragment tag.
                    picker.addOnPositiveButtonClickListener(FunctionCallbackAdapter(DateRangeSelectionHandler(null, fragment) as (Any?) -> Unit))
                    picker.addOnNegativeButtonClickListener(DateRangeSelectorShowDateRangePicker3.instance)
                    picker.addOnCancelListener(DateRangeSelectorShowDateRangePicker4.instance)
                    fragment.apply {
                        picker.show(this.parentFragmentManager, picker.toString())
                    }
                } catch (exp: IllegalArgumentException) {
                    AnalyticsEvent("event_range_date_selector_error",
                        arrayOf(AppPreferences2.resId,
                            exp.message.toString(),
                            "DateBottomSheetFragment")).track()
                }
            }

            DateBottomSheetFragment.DateTypes.TODAY -> {
                // Passes the same instant to startOfDay and endOfDay, so both ends derive from one
                // date.
                fragment.dateRangeListener?.onDateRangeChanged(DateBottomSheetFragment.startOfDay(Date()), DateBottomSheetFragment.endOfDay(Date()))
                fragment.dismissAllowingStateLoss()
            }
            DateBottomSheetFragment.DateTypes.YESTERDAY -> {
                val calendar = Calendar.getInstance()
                // Calendar.DATE arithmetic rolls back across month and year boundaries, e.g. the
                // 1st of a month becomes the last day of the previous month.
                calendar.add(Calendar.DATE, -1)
                fragment.dateRangeListener?.onDateRangeChanged(DateBottomSheetFragment.startOfDay(calendar.time),
                    DateBottomSheetFragment.endOfDay(
                        calendar.time))
                fragment.dismissAllowingStateLoss()
            }
            DateBottomSheetFragment.DateTypes.LAST_SEVEN_DAYS -> {
                val endDate = Calendar.getInstance()
                val startDate = Calendar.getInstance()
                // seven days back from now
                startDate.timeInMillis = startDate.timeInMillis - 604800000L
                // 604800000 ms is 7 × 24 × 60 × 60 × 1000, a fixed span. A tap at 15:00 on the
                // 10th gives a start of 15:00 on the 3rd before startOfDay.
                fragment.dateRangeListener?.onDateRangeChanged(DateBottomSheetFragment.startOfDay(startDate.time),
                    DateBottomSheetFragment.endOfDay(endDate.time))
                fragment.dismissAllowingStateLoss()
            }
            DateBottomSheetFragment.DateTypes.LAST_THIRTY_DAYS -> {
                val endDate = Calendar.getInstance()
                val startDate = Calendar.getInstance()
                // thirty days back from now
                startDate.timeInMillis = startDate.timeInMillis - 2592000000L
                // 2592000000 ms is 30 × 86400000, so a tap on the 31st gives a start on the 1st of
                // that month before startOfDay.
                fragment.dateRangeListener?.onDateRangeChanged(DateBottomSheetFragment.startOfDay(startDate.time),
                    DateBottomSheetFragment.endOfDay(endDate.time))
                fragment.dismissAllowingStateLoss()
            }
        }

        // Runs after every branch, including a custom tap that only shows the picker. The previous
        // radio is unchecked and this one checked, unless this index is already selected.
        if (selectedCheckBox.element != dateTypeIndex) {
            (checkedRadio.element as SushiRadioButton?)?.isChecked = false
            checkedRadio.element = radioButton
            radioButton.isChecked = true
        }
        // Because the index is stored last, a repeat tap on the same row skips the radio swap
        // above.
        selectedCheckBox.element = dateTypeIndex
    }

}
