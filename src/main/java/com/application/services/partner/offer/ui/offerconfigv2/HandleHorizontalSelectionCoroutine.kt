package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.offer.ui.offerconfigv2.usecases.HorizontalSelectionCoroutine
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.snippet.SelectableListRVData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a horizontal selection to the list off the main thread, then loads the identity config
 * of the chosen item.
 */
class HandleHorizontalSelectionCoroutine(
    private val viewModel: OfferConfigV2ViewModel,
    private val selectableListRVData: SelectableListRVData
) {
    suspend operator fun invoke() {
        viewModel.setNewList(
            withContext(Dispatchers.Default) {
                HorizontalSelectionCoroutine(
                    selectableListRVData,
                    viewModel.state.value.uiList,
                    viewModel.snippetCuratorHelper,
                    viewModel.markdownParser
                ).invoke()
            }
        )
        // Passes null when no item is selected or its extra data is not an IdentityConfig.
        viewModel.loadIdentityConfig(
            selectableListRVData.items?.firstOrNull { it.isSelected }?.extraData as? IdentityConfig
        )
    }
}
