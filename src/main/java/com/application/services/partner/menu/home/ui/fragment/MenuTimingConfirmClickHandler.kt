package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.showToastResId
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MenuTimingConfirmClickHandler(private val sheet: MenuTimingScheduleSelectionBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // A custom date that fails validation clears the selected flag and shows a past-time
        // error; nothing is sent and the sheet stays open.
        if (!sheet.viewModel.isDateValid(sheet.viewModel.customDate)) {
            sheet.viewModel.anySelected.m(false)
            val context = sheet.context
            if (context != null) {
                showToastResId(R.string.past_time_error_msg, context)
            }
        } else {
            val viewModel = sheet.viewModel
            // The current OOS data is copied as a mark-out-of-stock operation with the chosen slug
            // and date; if no OOS data is loaded, the copy is null.
            val updatedData = viewModel.menuOOSData.value?.copy(
                operationType = OOSTimingsFragment.OOSOperationType.OPERATION_MARK_OUT_OF_STOCK,
                timingSlug = viewModel.selectedTiming?.slug,
                customDate = viewModel.customDate
            )
            if (updatedData != null) {
                sheet.resultListener?.onResult(updatedData)
                // isConfirmed is cleared before dismissal, so dismiss handling sees the result as
                // already delivered.
                sheet.isConfirmed = false
                sheet.dismissAllowingStateLoss()
            } else {
                val context = sheet.context
                if (context != null) {
                    showToastResId(R.string.something_went_wrong, context)
                }
                // The null case is shown to the user as a generic error and logged to Crashlytics.
                FirebaseCrashlytics.getInstance().log("Modified stock update data object is null in MenuTimingScheduleSelectionBottomSheet")
            }
        }
    }
}
