/*
 * Loads the bank details into a Resource LiveData scope: loading first, then success after caching
 * the response on the view model, or an error carrying the failure's message and throwable.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.BankDetailsResponse

suspend fun LiveDataScope<Resource<BankDetailsResponse>>.fetchBankDetail(viewmodel: BankDetailsViewModel2){
        emit(Resource.loading())

        val result = viewmodel.repository.getBankDetails()

        if (result.isSuccess) {
            val response = result.getOrThrow()
            viewmodel.bankDetails = response
            emit(Resource.success(response))
        } else if (result.isFailure) {
            result.exceptionOrNull()?.let {
                emit(Resource.error(it.message, null, it))
            }
        }
}
