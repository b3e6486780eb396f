package com.application.services.partner.ads.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.AppContextHolder

class ManagePaymentDetailsContinuation(private val viewModel: AdsSharedViewModel, private val event: SingleLiveEvent<Resource<Any?>?>) {
    /**
     * Always posts one Resource. A success with no managePaymentsData is reported as an error.
     */
    suspend fun invoke() {
        viewModel.repo
            .getManagePaymentDetails()
            .onSuccess {
                if (it.managePaymentsData != null) {
                    event.setValue(Resource.success(it.managePaymentsData))
                } else {
                    // Uses the server's message, or the generic fallback when it is absent.
                    val message: String = it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    event.setValue(Resource.error(message))
                }
            }
            .onFailure {
                val message = it.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                event.setValue(Resource.error(message))
            }
    }
}
