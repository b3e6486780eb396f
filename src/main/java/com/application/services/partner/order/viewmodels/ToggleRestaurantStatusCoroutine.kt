package com.application.services.partner.order.viewmodels

import com.application.services.partner.SettingsManager as RestaurantStatusManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.StatusToggleCallback

/**
 * Switches the outlet online or offline ([toggledStatus]) from the POS screen, in the form the
 * main screen's toggle uses (ui.viewmodels.ToggleRestaurantStatusCoroutine): the reason text, the
 * auto-disable and orders-count times and the toggle source go to SettingsManager; the result comes
 * back on the view model's toggleEvent. [autoDisableExtendTime] is taken in the caller's form.
 */
class ToggleRestaurantStatusCoroutine(
    private val toggledStatus: Int,
    private val chainId: String?,
    @Suppress("unused") private val autoDisableExtendTime: Int,
    private val reasonText: String,
    private val autoDisableTime: Int,
    private val ordersCountTime: Int,
    private val storeStatusToggleSource: String?,
    private val viewModel: PosPlaceHolderViewModel
) {
    suspend fun run() {
        val restaurantId = PartnerSettings.getResId().toIntOrNull() ?: 0
        // SettingsManager takes the status first (it saves it and reads 1 as online), the outlet's id
        // third; the event's pair carries the status, which its observers read as the one toggled.
        RestaurantStatusManager.toggleRestaurantStatus(
            toggledStatus,
            chainId.orEmpty(),
            restaurantId,
            reasonText,
            ordersCountTime,
            autoDisableTime,
            ToggleRestaurantStatusCallback(viewModel, toggledStatus),
            extraParams = storeStatusToggleSource
        )
    }

    /**
     * Reports the toggle result for restaurantId through toggleEvent; the id travels with the
     * response so observers can tell which restaurant it belongs to.
     */
    private class ToggleRestaurantStatusCallback(
        private val viewModel: PosPlaceHolderViewModel,
        private val restaurantId: Int
    ) : StatusToggleCallback {

        override fun onSuccess(response: ResStatusToggleResponse?) {
            // A null response carries nothing to report: it is passed on as an error without a
            // message. needConfirmation does not change the event (both cases emit the same pair).
            if (response == null) {
                viewModel.toggleEvent.postValue(Resource.error(null, null))
                return
            }
            viewModel.toggleEvent.postValue(Resource.success(Pair(restaurantId, response)))
            // Stored after the event is emitted, and only when a scheduled-off warning is present;
            // otherwise the saved off time is left as is. The stored value is the response's
            // res_on_time (the setter takes the time text; reading of the original call).
            if (response.scheduledOffWarningResponse != null) {
                response.resOnTime?.takeIf { it.isNotBlank() }?.let { PartnerSettings.setRestaurantOffTime(it) }
            }
        }

        override fun onFailure(throwable: Throwable?) {
            // Failures carry only the message, without restaurantId.
            viewModel.toggleEvent.postValue(Resource.error(throwable?.message, null))
        }
    }
}
