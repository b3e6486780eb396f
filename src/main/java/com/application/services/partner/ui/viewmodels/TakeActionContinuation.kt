/*
 * Runs a bottom-sheet action inside a liveData block, emitting a loading Resource first and then
 * one outcome. The action string picks the branch: both self-delivery actions send a
 * SelfDeliveryToggleRequest tagged with the view model's sessionId through the repository and pass
 * its Result to emitToggleResult, close_sheet succeeds with no data, and any other value emits a
 * localized error.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.SelfDeliveryToggleRequest
import com.application.services.partner.data.model.order.DialogData
import com.application.services.uikit.utils.AppContextHolder

/**
 * Body of the liveData block built by GenericBottomSheetVM.takeAction.
 */
internal class TakeActionContinuation(
    private val action: String,
    private val viewModel: GenericBottomSheetVM
) {
    public suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<DialogData>>) {
        // Emit the initial loading state
        liveDataScope.emit(Resource.loading())

        when (action) {

            "turn_on_self_delivery" -> {
                // Hours and capacity are read from pageCache as strings; a missing or non-numeric
                // entry such as "abc" becomes null instead of failing.
                val selfDeliveryRequestData = SelfDeliveryToggleRequest(
                    autoTurnOffHours = (viewModel.pageCache["auto_turn_off_hrs"] as String?)?.toIntOrNull(),
                    orderCapacity = (viewModel.pageCache["order_capacity"] as String?)?.toIntOrNull(),
                    status = true,
                ).also { it.resId = viewModel.sessionId }
                val toggleResult = viewModel.repo.toggleSelfDelivery(selfDeliveryRequestData)

                emitToggleResult(liveDataScope, toggleResult)
            }


            "turn_off_self_delivery" -> {
                // Turning off sends only status false and the session id.
                val selfDeliveryRequestData = SelfDeliveryToggleRequest(
                    status = false,
                ).also { it.resId = viewModel.sessionId }
                val toggleResult = viewModel.repo.toggleSelfDelivery(selfDeliveryRequestData)

                emitToggleResult(liveDataScope, toggleResult)
            }

            "close_sheet" -> {
                // Success carries null data, since there is no dialog to show.
                liveDataScope.emit(Resource.success(null))
            }


            else -> {
                liveDataScope.emit(Resource.error(AppContextHolder.mContext.getString(R.string.action_not_supported)))
            }
        }
    }

    /**
     * Only one of the two callbacks runs, so a single success or error Resource follows the
     * loading one: success carries the response's dialogData, error carries the exception message.
     */
    private suspend fun emitToggleResult(liveDataScope: LiveDataScope<Resource<DialogData>>, toggleResult: Result<BaseResponse>) {
        toggleResult.onSuccess {
            liveDataScope.emit(Resource.success(it.dialogData))
        }
        toggleResult.onFailure {
            liveDataScope.emit(Resource.error(it.message))
        }
    }
}
