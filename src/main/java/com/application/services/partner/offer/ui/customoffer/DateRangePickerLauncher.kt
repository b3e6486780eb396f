/*
 * Opens a Material date range picker for an offer's dates, preselecting the current range when one
 * is known and limiting which days can be picked. When the user confirms, the chosen range is
 * applied through useCases.updateOfferDates to the pending secondaryActionEvent, and the result
 * replaces the view model's mutable state. If a build or show step throws
 * IllegalArgumentException, no picker appears and the error message is tracked as an analytics
 * event instead.
 */
package com.application.services.partner.offer.ui.customoffer

import androidx.core.util.Pair
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Date

class DateRangePickerLauncher(private val fragment: CustomOffersFragment) : (OfferDateSelectionData?) -> Unit {
    override fun invoke(data: OfferDateSelectionData?) {
        data?.let { dateData ->
            val startDate = dateData.startDate
            val endDate = dateData.endDate
            val title = AppContextHolder.mContext.resources.getString(R.string.select)
            val dateSelector = RangeAndSingleDateSelector()
            val pickerBuilder: MaterialDatePicker.Builder<Pair<Long, Long>> = MaterialDatePicker.Builder.customDatePicker(dateSelector)
            // The range is preset only when both ends exist; if either is null, the picker opens
            // with no selection.
            if (startDate != null && endDate != null) {
                pickerBuilder.setSelection(Pair(startDate.timeInMillis, endDate.timeInMillis))
            }
            val constraintsBuilder = CalendarConstraints.Builder()
            // Dates after the upper bound cannot be picked
            val endDateMillis = dateData.maxEndDate?.timeInMillis ?: MaterialDatePicker.todayInUtcMilliseconds()
            constraintsBuilder.setEnd(endDateMillis)
            // setEnd only limits which months the calendar shows, while the validator disables
            // individual days after the same bound; both use endDateMillis so they agree.
            constraintsBuilder.setValidator(DateValidatorPointBackward.before(endDateMillis))
            // Without a lower bound the calendar starts one year back
            val minDateMillis = dateData.minStartDate?.timeInMillis ?: Calendar.getInstance().apply { add(1, -1) }.timeInMillis
            constraintsBuilder.setStart(minDateMillis)
            try {
                pickerBuilder.setCalendarConstraints(constraintsBuilder.build())
                pickerBuilder.setTitleText(title)
                val picker = pickerBuilder.build()
                picker.addOnPositiveButtonClickListener { selection ->
                    val startDate = Date(selection.first)
                    val endDate = Date(selection.second)
                    with(fragment.viewModel) {
                        // The dates are written only if secondaryActionEvent still holds a value
                        // when the user confirms; otherwise the selection is dropped.
                        secondaryActionEvent.value?.let { dateSelection ->
                            mutableStateFlow.value = useCases.updateOfferDates(mutableStateFlow.value, dateSelection, startDate, endDate)
                        }
                    }
                }
                picker.addOnCancelListener { }
                picker.addOnDismissListener { }
                // Shown through parentFragmentManager with the picker's toString as tag, unlike
                // the other sheets here, which use the child fragment manager.
                picker.show(fragment.parentFragmentManager, picker.toString())
            } catch (e: IllegalArgumentException) {
                AnalyticsEvent(
                    "event_range_date_selector_error",
                    arrayOf(PartnerSettings.resId, e.message.toString(), "CustomOffersFragment")
                ).track()
            }
        }
    }
}
