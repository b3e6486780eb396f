/*
 * Handles a tap on a row of the filter bottom sheet. A radio row does one of three things: it
 * opens a date picker bounded by its action's min and max dates, it asks the presenter for a date
 * range, or it goes to the presenter's generic click handler, which may close the sheet. After
 * that, the matching category's count is adjusted and the buttons are refreshed. Then, on the main
 * thread, the old row, the new row and the category are redrawn.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.FilterTypeItem.FilterRadioItem
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FilterBottomSheetFragment.filterValueSelected(
    itemData: ListItem,
    isSelected: Boolean,
    radioPosition: Int
) {
    // Positions refer to this list as it is now. previousSelectionPosition is -1 when no radio row
    // is selected and null when the list itself is null.
    val filterItems = viewModel.getItems()
    // Get previous selection
    val previousSelectionPosition = filterItems?.indexOfFirst {
        (it as? FilterRadioItem)?.isSelected == true
    }

    // Only radio rows take an action here. Any other item type goes straight to the category count
    // update below.
    when (itemData) {
        is FilterRadioItem -> {
            when (itemData.clickActionData?.actionType) {
                "open_date_picker" -> {
                    // Get min and max date strings from the click action
                    val minDateString = (itemData.clickActionData.actionData as? OpenDatePickerAction)?.minDate ?: ""
                    val maxDateString = (itemData.clickActionData.actionData as? OpenDatePickerAction)?.maxDate ?: ""

                    // Convert date strings to Date objects
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // A missing or unparseable min date falls back to today and a max date to now,
                    // so with both absent the picker allows only today.
                    val minDate = ListUtils2.parseDateOrNull(minDateString, dateFormat) ?: Date(MaterialDatePicker.todayInUtcMilliseconds())
                    val maxDate = ListUtils2.parseDateOrNull(maxDateString, dateFormat) ?: Date()

                    // Convert Date objects to Calendar instances
                    val minCalendar = Calendar.getInstance().apply {
                        time = minDate
                    }
                    val maxCalendar = Calendar.getInstance().apply {
                        time = maxDate
                    }

                    // Restrict selectable dates to the min..max range
                    val validators = ArrayList<DateValidator>().apply {
                        // Through allOf below, a day is selectable only when both checks pass: it
                        // must be at or after the min point and at or before the max point.
                        add(DateValidatorPointForward.from(minCalendar.timeInMillis))
                        add(DateValidatorPointBackward.before(maxCalendar.timeInMillis))
                    }

                    // Create constraints for the date picker, including the date validators
                    val constraints = CalendarConstraints.Builder()
                        .setStart(minCalendar.timeInMillis) // Set the minimum date
                        .setEnd(maxCalendar.timeInMillis) // Set the maximum date
                        .setOpenAt(maxCalendar.timeInMillis) // Open the picker at the maximum date
                        .setValidator(CompositeDateValidator.allOf(validators)) // Apply the date validators
                        .build()

                    // Create the MaterialDatePicker with the constraints
                    val materialDatePicker = MaterialDatePicker.Builder.datePicker()
                        .setCalendarConstraints(constraints)
                        .build()

                    // The confirmed choice is handed to FilterDatePickedAction together with this
                    // fragment and the tapped item. This branch does not change any selection
                    // itself.
                    materialDatePicker.addOnPositiveButtonClickListener(DatePickerCallbackAdapter(0, FilterDatePickedAction(
                        fragment = this@filterValueSelected,
                        item = itemData
                    ))
                    )
                    // Show the picker
                    materialDatePicker.show(childFragmentManager, "MaterialDatePicker")
                }
                "select_date_range" -> {
                    presenter.selectDateRange(itemData.clickActionData) {
                        // dateFormat here cannot be the local from the date picker branch, because
                        // that one is out of scope.
                        val simpleDateFormat = dateFormat

                        val startDateString = simpleDateFormat.format(Date(it.first!!))
                        val endDateString = simpleDateFormat.format(Date(it.second!!))


                        val data = itemData.clickActionData.actionData as? SelectDateRangeAction
                        if (data != null) {
                            // The action keeps its own copy of the chosen dates, formatted by
                            // AppUtils2.createDateFormat(null), which may differ from the display
                            // strings above.
                            data.startDate?.userSelectedValue = AppUtils2.createDateFormat(null).format(Date(it.first!!))
                            data.endDate?.userSelectedValue = AppUtils2.createDateFormat(null).format(Date(it.second!!))
                        }

                        val rangeText = "$startDateString - $endDateString"
                        // The row is selected with the range text and millis only inside the
                        // callback, so nothing changes until the presenter calls back.
                        selectRadioItem(
                            item = itemData,
                            dateText = rangeText,
                            startMillis = it.first!!,
                            endMillis = it.second
                        )
                    }
                }
                else -> {
                    // If the presenter handles the action, the sheet closes. Otherwise only the
                    // tapped row, compared with ==, is marked selected and every other radio row
                    // is cleared.
                    if (presenter.handleClick(itemData.clickActionData)) {
                        dismissAllowingStateLoss()
                    } else {
                        filterItems?.forEach {
                            (it as? FilterRadioItem)?.isSelected = (it == itemData)
                        }
                    }
                }
            }
        }
    }

    // A result of -1 from indexOfFirst becomes null, so no count is touched. An item that is not a
    // FilterTypeItem has a null type and matches only a category whose type is also null.
    val categoryPosition = viewModel.filterCategories.indexOfFirst { it.type == (itemData as? FilterTypeItem)?.type }.takeIf {
        it >= 0
    }
    categoryPosition?.let {
        val data = viewModel.filterCategories[it]
        // A radio category holds one choice, so its count is set to 1 or 0. Other items add or
        // remove one: a count of 2 becomes 3 on select and 1 on deselect.
        if (isSelected) {
            if (itemData is FilterRadioItem) {
                data.filterCount = 1
            } else {
                data.filterCount += 1
            }
        } else {
            if (itemData is FilterRadioItem) {
                data.filterCount = 0
            } else {
                data.filterCount -= 1
            }
        }
    }

    // This runs after the counts change, so the buttons reflect the new totals.
    updateButtonsState()

    // RecyclerView adapters must be notified on the main thread, and this suspend function may be
    // running elsewhere.
    withContext(Dispatchers.Main) {
        previousSelectionPosition?.let {
            mItemAdapter.notifyItemChanged(it)
        }
        mItemAdapter.notifyItemChanged(radioPosition)
        if (categoryPosition != null && categoryPosition >= 0) {
            mCategoryAdapter.notifyItemChanged(categoryPosition, 1)
        } else {
            // This branch is reached only when no category matched, because a non-null
            // categoryPosition is always at least 0.
            mCategoryAdapter.notifyDataSetChanged()
        }
    }

}
