/*
 * Sends a chosen go-online time string through SettingsManager.scheduleGoOnline and reacts to the
 * returned result. On success it hides the progress overlay, dismisses the sheet and asks the
 * sheet's view model to end the go-online tour. On failure it hides the overlay and leaves the
 * sheet open.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import com.application.services.partner.SettingsManager
import com.application.services.partner.zmfeaturetour.databinding.OnboardedGoOnlineBottomSheetBinding
import com.application.services.uikit.utils.showLongToast

/**
 * Started from OnboardedGoOnlineBottomSheet.onViewCreated; sends the chosen go-online time.
 */
class DateTimeFetchCoroutine(
    private val dateTime: String,
    private val binding: OnboardedGoOnlineBottomSheetBinding,
    private val sheet: OnboardedGoOnlineBottomSheet,
    private val view: View,
) {
    suspend fun execute() {
        SettingsManager.scheduleGoOnline(dateTime)
            .onSuccess {
                binding.flProgress.visibility = View.GONE
                sheet.dismissAllowingStateLoss()
                sheet.viewModel?.dismissGoOnlineTour()
            }.onFailure {
                binding.flProgress.visibility = View.GONE
                // The error toast is skipped when the view has no context.
                view.context?.let { context ->
                    showLongToast(context, it.message)
                }
            }
    }
}
