/*
 * Runs the overlap check for a set of offer inputs: it saves them on the view model, emits
 * loading, adds the common inputs, and then emits either the repository response as success or the
 * failure message as an error.
 */
package com.application.services.partner.offer.ui.offerconfig

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.model.OfferOverlappingResponse
import java.util.HashMap

internal suspend fun checkOverlappingCoroutine(
    viewModel: OfferConfigViewModel,
    inputs: HashMap<String, String>,
    liveData: LiveDataScope<Resource<OfferOverlappingResponse>>
) {
    // The copy is taken before addCommonInputs, so overlapInputs holds only the caller's fields.
    // createOfferCoroutine adds the common ones to it later.
    viewModel.overlapInputs.clear()
    viewModel.overlapInputs.putAll(inputs)
    liveData.emit(Resource.loading(null))
    viewModel.addCommonInputs(inputs)
    viewModel.offersRepository.checkOverlapping(inputs).onSuccess {
        liveData.emit(Resource.success(it))
    }.onFailure {
        liveData.emit(Resource.error(it.message, null))
    }
}
