/*
 * Submits the offer once an OTP is entered: it posts loading on status, adds the common inputs,
 * the OTP and txn_id to the given map, and then posts the response message and the full response,
 * or the failure message.
 */
package com.application.services.partner.offer.ui.offerconfig

import com.application.services.partner.data.Resource
import com.application.services.partner.utils.ListUtils2
import java.util.HashMap

internal suspend fun createOfferCoroutine(
    viewModel: OfferConfigViewModel,
    inputs: HashMap<String, String>,
    otp: String
) {
    viewModel.status.setValue(Resource.loading())
    viewModel.addCommonInputs(inputs)
    // The inputs map is changed in place. When called from onOtpSubmitted it is overlapInputs, so
    // these keys stay in that map afterwards.
    inputs["otp"] = otp
    inputs["txn_id"] = ListUtils2.nullToEmpty(viewModel.txnId)
    viewModel.offersRepository.createOffer(inputs).onSuccess {
        viewModel.status.setValue(Resource.success(it.message))
        viewModel.offerResult.value = it
    }.onFailure {
        viewModel.status.setValue(Resource.error(it.message))
    }
}
