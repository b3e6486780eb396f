/*
 * Switches the restaurant status through SettingsManager.toggleRestaurantStatus and handles the
 * outcome in a nested StatusToggleCallback. On success it shows the server message and any success
 * dialog, then ends the go-online tour. On failure it shows the error as a toast.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.utils.StatusToggleCallback
import com.application.services.uikit.utils.showLongToast

/**
 * Started from OnboardedGoOnlineBottomSheet.onViewCreated; switches the restaurant online.
 */
class ToggleGoOnlineCoroutine(
    private val view: View,
    private val sheet: OnboardedGoOnlineBottomSheet,
) {
    suspend fun execute() {
        // The outcome reaches ToggleGoOnlineCallback and is not returned from execute.
        SettingsManager.toggleRestaurantStatus(
            1,
            "",
            0,
            "",
            0,
            0,
            ToggleGoOnlineCallback(view, sheet)
        )
    }

    class ToggleGoOnlineCallback(
        private val view: View,
        private val sheet: OnboardedGoOnlineBottomSheet,
    ) : StatusToggleCallback {
        override fun onSuccess(response: ResStatusToggleResponse?) {
            // With no view context, the toast and dialog are skipped, but the tour is still
            // dismissed. Blank messages are never toasted.
            view.context?.let { context ->
                response?.message?.takeIf { it.isNotBlank() }?.let { showLongToast(context, it) }
                response?.successDialog?.let { it.showDialog(context) }
            }
            sheet.viewModel?.dismissGoOnlineTour()
        }

        /**
         * Failure leaves the sheet open and the tour active.
         */
        override fun onFailure(throwable: Throwable?) {
            view.context?.let { context ->
                showLongToast(context, throwable?.message)
            }
        }
    }
}
