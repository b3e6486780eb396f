/*
 * Reacts to taps on the radio rows of the payout report sheet. A tap on the custom date row whose
 * title action is labelled open_date_picker first opens a Material range date picker. The picker
 * is limited by that row's metadata and seeded from the view model's request dates. Confirming a
 * range that fits the allowed length writes the dates back to the request and launches a label
 * update. Every radio tap then marks only the tapped row as selected, republishes the list and
 * enables or disables the action button.
 */
package com.application.services.partner.soa.soa.ui.fragments

import androidx.core.util.Pair
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.DateRangeLabelUpdate
import com.application.services.partner.soa.EmailPayoutReportVM.DownloadType
import com.application.services.partner.soa.soa.data.DownloadTypeSubOptionData
import com.application.services.partner.soa.soa.ui.states.ActionBtnState
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.application.services.partner.utils.parseDate
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showShortToast
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers

internal class EmailPayoutReportListListener(val fragment : EmailPayoutReportBottomSheetFragment) :
    ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        // Taps on any other item type are ignored entirely.
        if (item is TextWithRightRadioModel) {
            //if the user has clicked on custom date section
            val isDateRangeSectionClicked = when {
                // Both the custom_date id and the open_date_picker action label must match; other
                // rows only get the selection update further down.
                item.id == "custom_date" -> {
                    val action = item.title?.clickAction
                    action?.getLabel() == "open_date_picker"
                }
                else -> {
                    false
                }
            }

            if (isDateRangeSectionClicked) {
                // Limits are read from the tapped row; if the cast fails or a field is missing,
                // the defaults below apply.
                val extraData = (item.extraData as? DownloadTypeSubOptionData)
                val curCalendar = fragment.calendar
                val curDateStamp = curCalendar.time
                val formatDate = fragment.dateFormat
                val viewModel = fragment.viewModel
                // Seeds the picker with the last confirmed range, which is stored in the same
                // dateFormat used to parse it just below; with no stored value, today is used for
                // that end.
                val selectedStartDate = viewModel?.requestData?.startDate ?: formatDate.format(curDateStamp)
                val selectedEndDate = viewModel?.requestData?.endDate ?: formatDate.format(curDateStamp)
                val minAllowedSoaStartDate = extraData?.metaData?.minStartDate
                val maxAllowedSoaEndDate = extraData?.metaData?.maxEndDate

                val parsedSelectedStartDate = selectedStartDate.parseDate(formatDate)
                val parsedSelectedEndDate = selectedEndDate.parseDate(formatDate)

                val parsedMinStartDate =
                    minAllowedSoaStartDate?.parseDate(formatDate)
                val parsedMaxStartDate =
                    maxAllowedSoaEndDate?.parseDate(formatDate)

                // Without a min start in the metadata, the earliest selectable day is three years
                // before now.
                val minStartDate = Calendar.getInstance().apply {
                    if (parsedMinStartDate != null) {
                        time = parsedMinStartDate
                    } else {
                        add(Calendar.YEAR, -3)
                    }
                }
                // Without a max end in the metadata, this stays at the current time, so days after
                // today are blocked.
                val maxEndDate = Calendar.getInstance().apply {
                    if (parsedMaxStartDate != null) {
                        time = parsedMaxStartDate
                    }
                }


                // A date that fails to parse falls back to today, so the picker always opens with
                // a selection.
                val selectionStartDate = Calendar.getInstance().apply {
                    time = parsedSelectedStartDate ?: Date()
                }

                val selectionEndDate = Calendar.getInstance().apply {
                    time = parsedSelectedEndDate ?: Date()

                }

                // Building the constraints can throw IllegalArgumentException, for example when
                // the min start lies after the max end; the picker is then not shown and an error
                // event is sent instead.
                try {
                    val materialDateRangePicker =
                        MaterialDatePicker.Builder.customDatePicker(RangeAndSingleDateSelector())
                            .setSelection(Pair(selectionStartDate.timeInMillis, selectionEndDate.timeInMillis)).apply {
                                // The last visible month and the validator share this bound, so
                                // days after the max end are disabled.
                                val maxEndDateInMillis = maxEndDate?.timeInMillis ?: MaterialDatePicker.todayInUtcMilliseconds()
                                val constraintBuilder = CalendarConstraints.Builder()
                                    .setEnd(maxEndDateInMillis)
                                    .setValidator(DateValidatorPointBackward.before(maxEndDateInMillis))
                                    .setStart(
                                        minStartDate?.timeInMillis
                                            ?: Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis
                                    )

                                setCalendarConstraints(constraintBuilder.build())


                            }.build().apply {
                                addOnPositiveButtonClickListener(
                                    FunctionSelectionListener {
                                        // The selection is cast to a Pair of start and end
                                        // milliseconds; a selection of any other type throws
                                        // ClassCastException here.
                                        it as Pair<Long, Long>
                                        val startDate = Date(it.first)
                                        val endDate = Date(it.second)

                                        // limits come from the currently selected row, not the clicked one
                                        val soaMetaData = (fragment.viewModel?.rvData?.value
                                            ?.filterIsInstance<TextWithRightRadioModel>()
                                            ?.firstOrNull { radio -> radio.isSelected }
                                            ?.extraData as? DownloadTypeSubOptionData)?.metaData

                                        // Rejects spans longer than maxDateRange days, measured as
                                        // end minus start. With the default of 30, 1 to 31 Jan is
                                        // exactly 30 days and passes, while 1 Jan to 1 Feb is 31
                                        // days and shows the error toast.
                                        val dateRangeLimitError =
                                            endDate.time - startDate.time > TimeUnit.DAYS.toMillis(
                                                (soaMetaData?.maxDateRange
                                                    ?: 30).toLong()
                                            )

                                        //show error
                                        if (dateRangeLimitError) {
                                            fragment.context?.showShortToast(soaMetaData?.dateRangeError)
                                        } else {
                                            // Display-format strings go into requestData so the
                                            // next picker open can re-parse them, while API-format
                                            // strings are passed to the label update, which runs
                                            // on Dispatchers.Default in viewModelScope.
                                            fragment.viewModel?.let { vm ->
                                                vm.requestData.startDate = fragment.dateFormat.format(
                                                    startDate
                                                )
                                                vm.requestData.endDate = fragment.dateFormat.format(
                                                    endDate
                                                )

                                                val apiDateFormat = fragment.apiDateFormat
                                                val apiStartDate = apiDateFormat.format(startDate)
                                                val apiEndDate = apiDateFormat.format(endDate)

                                                vm.viewModelScope.launch(Dispatchers.Default) {
                                                    DateRangeLabelUpdate(
                                                        vm, apiStartDate, apiEndDate
                                                    ).update()
                                                }
                                            }
                                        }

                                    }
                                )

                                addOnNegativeButtonClickListener(DateRangePickerDefaultListener2)
                                addOnCancelListener(DateRangePickerDefaultListener3)
                            }
                    materialDateRangePicker.show(
                        fragment.parentFragmentManager,
                        materialDateRangePicker.toString()
                    )
                } catch (ex: IllegalArgumentException) {
                    AnalyticsEvent(
                        "event_range_date_selector_error",
                        arrayOf(
                            PartnerSettings.resId,
                            "${ex.message}",
                            "EmailPayoutReportBottomSheetFragment"
                        )
                    ).send()
                }

                // Sent on every open attempt, even when the picker failed to build, carrying the
                // previous dates before any new choice.
                AnalyticsEvent(
                    "date_range_tap",
                    arrayOf(
                        "download_payout_screen", PartnerSettings.resId, selectedStartDate,
                        selectedEndDate, minAllowedSoaStartDate, maxAllowedSoaEndDate
                    )
                ).send()


            }

            //update viewmodel and rvData
            fragment.viewModel?.let { vm ->
                val itemId = (item as? TextWithRightRadioModel)?.id
                // Only in DateRangeType mode is the tapped id stored as the request's selectedKey;
                // the selection highlight below applies in every mode.
                if (vm.downloadType == DownloadType.DateRangeType)
                    vm.requestData.selectedKey = itemId

                var hasOneItemBeenSelected = false
                // Builds a new list instead of editing rows in place. Each radio row is copied
                // with isSelected true only when its id matches the tapped id, other items pass
                // through unchanged, and hasOneItemBeenSelected records whether any row matched.
                vm.rvData.value?.toMutableList()?.map {
                    when {
                        it is TextWithRightRadioModel -> {
                            hasOneItemBeenSelected = hasOneItemBeenSelected || it.id == itemId
                            it.copy(isSelected = it.id == itemId)
                        }
                        else -> {
                            it
                        }
                    }
                }.apply { vm.rvDataSource.value = this }
                // The button keeps its title and is enabled only if a row matched. For example, a
                // tapped id missing from the list deselects every row and disables the button.
                // With no current button state, null is published.
                vm.buttonStateSource.value = vm.buttonState.value?.let { ActionBtnState(it.title, hasOneItemBeenSelected) }
            }

        }
    }

    /**
     * Item change callbacks are ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

}
