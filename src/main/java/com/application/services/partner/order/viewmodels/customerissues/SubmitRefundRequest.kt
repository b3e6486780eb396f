/*
 * Sends a merchant response to a customer issue and reports its progress to a LiveData scope. It
 * emits loading first. A feature flag then picks one of two repository calls, and the outcome is
 * emitted as success with the response or as an error carrying the failure message.
 */
package com.application.services.partner.order.viewmodels.customerissues

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.remoteconfig.FeatureFlags

class SubmitRefundRequest(
    private val viewModel: CustomerIssuesVM,
    private val issueId: String,
    private val quantity: Int?,
    private val fullRefund: Boolean,
    private val amount: Float?,
    private val partialAmount: Float?,
    private val reasonCode: Int?,
    private val type: String?,
    private val contactNumber: String?,
    private val note: String?
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<FeedbackResponse>>) {
        scope.emit(Resource.loading(null))

        // Only the new compensation flow sends contactNumber; the older call drops it. Both calls
        // pass the view model's zoneId and null as the last argument.
        val result = if(!FeatureFlags.isNewCompensationFlowEnabled())
            viewModel.repository.submitMerchantResponse(
                issueId,
                quantity, fullRefund, amount, partialAmount,
                reasonCode,
                type, note, viewModel.zoneId, null)
        else
            viewModel.repository.submitCompensateResponse(
                issueId,
                quantity, fullRefund, amount, partialAmount,
                reasonCode,
                type, contactNumber, note, viewModel.zoneId, null)

        result.onSuccess {
            scope.emit(Resource.success(it))
        }
        result.onFailure {
            // The error carries only the failure's message, with no data.
            scope.emit(Resource.error(it.message, null))
        }
    }
}
