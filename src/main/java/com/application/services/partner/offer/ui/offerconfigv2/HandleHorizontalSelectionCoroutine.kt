/*
 * Applies a horizontal selection to the shared UI list without discarding concurrent edits, then
 * loads the identity config of the selected item. The new list is built on Dispatchers.Default
 * from a snapshot and published only if the state still holds that same list instance; otherwise
 * the loop rebuilds it from the fresh list.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.offer.ui.offerconfigv2.usecases.HorizontalSelectionCoroutine
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.snippet.SelectableListRVData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleHorizontalSelectionCoroutine(
    private val viewModel: OfferConfigV2ViewModel,
    private val selectableListRVData: SelectableListRVData
) {
    suspend operator fun invoke() {
        while (true) {
            val snapshot = viewModel.state.value.uiList
            val newList = withContext(Dispatchers.Default) {
                // Computed from a snapshot; if the list changed during computation, it is computed
                // again from the current list before setNewList.
                HorizontalSelectionCoroutine(
                    selectableListRVData,
                    snapshot,
                    viewModel.snippetCuratorHelper,
                    viewModel.markdownParser
                ).invoke()
            }
            // Reference equality is used, so even an equal but newly emitted list forces a retry.
            if (viewModel.state.value.uiList === snapshot) {
                viewModel.setNewList(newList)
                break
            }
        }
        // Null is passed when no item is selected or its extra data is not an IdentityConfig.
        viewModel.loadIdentityConfig(
            selectableListRVData.items?.firstOrNull { it.isSelected }?.extraData as? IdentityConfig
        )
    }
}
