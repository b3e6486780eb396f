/*
 * Handles the confirm click on the menu timing schedule sheet. An invalid custom date clears the
 * anySelected flag and shows a past-time toast. A valid date produces a mark-out-of-stock copy of
 * the curator's stock data, carrying the selected timing slug and date, which is passed to the
 * sheet's listener before the sheet is dismissed. Neither View argument is used.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.showToastResId
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MenuTimingConfirmClickHandler(private val sheet: MenuTimingScheduleSelectionBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        if (!sheet.viewModel.isDateValid(sheet.viewModel.customDate)) {
            sheet.viewModel.anySelected.value = false
            val context = sheet.context
            // The sheet's context is null when it is not attached, and the toast is then skipped.
            if (context != null) {
                showToastResId(R.string.past_time_error_msg, context)
            }
        } else {
            val viewModel = sheet.viewModel
            // The curator's current OOS data is copied as a mark-out-of-stock operation with the
            // chosen slug and date.
            val updatedData = viewModel.dataCurator.stockData().copy(
                operationType = OOSTimingsFragment.OOSOperationType.OPERATION_MARK_OUT_OF_STOCK,
                turnOnTimeOption = viewModel.selectedTiming?.slug,
                selectedDate = viewModel.customDate
            )
            if (updatedData != null) {
                sheet.listener?.onStockUpdated(updatedData)
                sheet.isConfirmed = false
                // dismissAllowingStateLoss lets the dismissal go through even after the fragment
                // state has been saved.
                sheet.dismissAllowingStateLoss()
            } else {
                val context = sheet.context
                if (context != null) {
                    showToastResId(R.string.something_went_wrong, context)
                }
                FirebaseCrashlytics.getInstance().log("Modified stock update data object is null in MenuTimingScheduleSelectionBottomSheet")
            }
        }
    }
}
