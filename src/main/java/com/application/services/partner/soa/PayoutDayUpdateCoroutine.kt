/*
 * Emits loading, asks the view model's repository to save the chosen payout day, then emits
 * success with the response or error with the exception's message.
 */
package com.application.services.partner.soa

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.soa.soa.data.request.PayoutDayPreferenceRequest

suspend fun LiveDataScope<Resource<BaseResponse>>.payoutDayUpdateCoroutine(selectedPayoutDay: String, viewModel:SoaDetailViewModel) {
  emit(Resource.loading(null))
  val request = PayoutDayPreferenceRequest(selectedPayoutDay)
  val result = viewModel.repository.updatePayoutDayPreference(request)
  if (result.isSuccess) {
    emit(Resource.success(result.getOrThrow()))
  }
  // A Result holds a value or an exception, never both.
  result.exceptionOrNull()?.let { e ->
    emit(Resource.error(e.message, null, e))
  }
}
