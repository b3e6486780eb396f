/*
 * Applies a radio selection to the shared UI list using a snapshot-and-retry loop, then loads the
 * identity config attached to the radio.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.usecase.onRadioItemSelected
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleRadioSelectionCoroutine(
    private val viewModel: OfferConfigV2ViewModel,
    private val radio: TextWithRightRadioModel
) {
    suspend operator fun invoke() {
        while (true) {
            val snapshot = viewModel.state.value.uiList
            val newList = withContext(Dispatchers.Default) {
                // Computed from a snapshot; if the list changed during computation, it is computed
                // again from the current list before setNewList.
                onRadioItemSelected(radio, snapshot)
            }
            // Publishing only when the state still holds the identical snapshot instance keeps a
            // concurrent list update from being overwritten; a mismatch loops and recomputes from
            // the newer list.
            if (viewModel.state.value.uiList === snapshot) {
                viewModel.setNewList(newList)
                break
            }
        }
        // An extra that is not an IdentityConfig yields null.
        viewModel.loadIdentityConfig(radio.extraData as? com.application.services.partner.ui.snippet.model.IdentityConfig)
    }
}
