/*
 * Sends a restaurant status change through SettingsManager and turns its callback into updates on
 * TabbedActivityViewModel. ToggleRestaurantStatusCoroutine runs as a suspend lambda and hands its
 * held values, plus the stored outlet id, to toggleRestaurantStatus. On success, the result either
 * asks for confirmation through toggleStatusEvent or reports the finished change through
 * statusToggleData. A failure is reported on both.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.StatusToggleCallback
import kotlinx.coroutines.CoroutineScope

internal suspend fun toggleRestaurantStatus(
    restId: Int,
    resCityName: String,
    isOnline: Int,
    reason: String,
    isPause: Int,
    isMessage: Int,
    orderId: String,
    viewModel: TabbedActivityViewModel
) {
    SettingsManager.toggleRestaurantStatus(
        restId, resCityName, isOnline, reason, isPause, isMessage,
        object : StatusToggleCallback {
            override fun onSuccess(response: ResStatusToggleResponse?) {
                // A success without a body has nothing to route.
                val data = response ?: return
                // A null needConfirmation counts as false, so the change is treated as final.
                val needConfirmation = data.needConfirmation == true
                if (!needConfirmation) {
                    // When the first argument is 1, the response is only marked with refreshOrder
                    // = 1 and toggleStatusEvent is not set. Any other value also sends the pair of
                    // that argument and the response there.
                    if (restId == 1)
                        data.refreshOrder = 1
                    else
                        viewModel.toggleStatusEvent.value = Resource.success(Pair(restId, data))
                    viewModel.statusToggleData.postValue(Resource.success(data))
                } else {
                    viewModel.toggleStatusEvent.value = Resource.success(Pair(restId, data))
                }
                // The returned off time is saved in both branches, whether or not confirmation is
                // needed.
                data.resOnTime?.let {
                    AppPreferences2.setRestaurantOffTime(it)
                }
            }

            // Both LiveData receive only the throwable's message, which may be null.
            override fun onFailure(th: Throwable?) {
                viewModel.statusToggleData.postValue(Resource.error(th?.message))
                viewModel.toggleStatusEvent.postValue(Resource.error(th?.message, null))
            }
        }, extraParams = orderId
    )
}

/**
 * Switches the current restaurant online or offline (status) with the reason the user picked,
 * and routes the result to the view model through toggleRestaurantStatus.
 */
class ToggleRestaurantStatusCoroutine(
    private val status: Int,
    private val action: String?,
    private val position: Int,
    private val reasonText: String,
    private val reasonId: Int,
    private val closeDuration: Int,
    private val extra: String?,
    private val viewModel: TabbedActivityViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A missing or non-numeric stored outlet id becomes 0, and a null action or extra becomes an
     * empty string.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // SettingsManager takes the status first (it saves it and reads 1 as online), the outlet's id third.
        toggleRestaurantStatus(
            status,
            action.orEmpty(),
            AppPreferences2.getResId().toIntOrNull() ?: 0,
            reasonText,
            closeDuration,
            reasonId,
            extra.orEmpty(),
            viewModel,
        )
    }
}
