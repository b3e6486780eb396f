package com.application.services.partner.order.viewmodels

import com.application.services.partner.SettingsManager as RestaurantStatusManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.StatusToggleCallback

class ToggleRestaurantStatusCoroutine(
    private val viewModel: PosPlaceHolderViewModel,
    private val restaurantId: Int,
    private val restaurantName: String,
    private val status: Int,
    private val statusTitle: String,
    private val statusType: Int,
    private val statusDurationInMin: Int,
    private val token: String
) {
    suspend fun run() {
        RestaurantStatusManager.toggleRestaurantStatus(
            restaurantId,
            restaurantName,
            status,
            statusTitle,
            statusType,
            statusDurationInMin,
            ToggleRestaurantStatusCallback(viewModel, restaurantId),
            extraParams = token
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
