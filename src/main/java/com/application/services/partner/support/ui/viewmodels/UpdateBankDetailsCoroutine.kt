/*
 * Marks the update result as loading and calls the repository. On success it publishes the
 * response message and stores the response as the current details. On failure it publishes the
 * error message instead.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.UpdateBankDetailRequest

suspend fun updateBankDetailsCoroutine(
  viewModel: BankDetailsViewModel,
  request: UpdateBankDetailRequest
) {
  viewModel.mutableUpdateResult.setValue(Resource.loading())
  val result = viewModel.supportRepository.updateBankDetails(request)
  result.onSuccess { resp ->
    viewModel.mutableUpdateResult.setValue(Resource.success(resp.message))
    viewModel.mutableDetails.setValue(resp)
  }
  result.exceptionOrNull()?.let { err ->
    viewModel.mutableUpdateResult.setValue(Resource.error(err.message))
  }
}
