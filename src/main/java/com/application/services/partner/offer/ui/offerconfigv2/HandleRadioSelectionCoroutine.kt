package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.usecase.onRadioItemSelected
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a radio selection to the list on Dispatchers.Default, then loads that radio's identity
 * config.
 */
class HandleRadioSelectionCoroutine(
    private val viewModel: OfferConfigV2ViewModel,
    private val radio: TextWithRightRadioModel
) {
    suspend operator fun invoke() {
        viewModel.setNewList(
            withContext(Dispatchers.Default) {
                // Reads the list as it is at this moment, so a change made during computation is
                // overwritten by setNewList.
                onRadioItemSelected(radio, viewModel.state.value.uiList)
            }
        )
        viewModel.loadIdentityConfig(radio.extraData as? com.application.services.partner.ui.snippet.model.IdentityConfig)
    }
}
