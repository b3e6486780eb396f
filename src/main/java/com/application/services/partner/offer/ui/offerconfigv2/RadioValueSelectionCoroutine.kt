package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.data.model.order.FilterTypeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Run value selection on background dispatcher then apply
internal suspend fun OfferConfigV2ViewModel.RadioValueSelectionCoroutine(item: FilterTypeItem.FilterRadioItem) {
    while (true) {
        val snapshot = state.value.uiList
        val newList = withContext(Dispatchers.Default) {
            // value is always null here; a missing identityConfig passes null for both ids. Computed
            // from a snapshot; if the list changed during computation, it is computed again from the
            // current list before setNewList.
            valueSelectionUseCase.radioValueSelectionUseCase(
                item.identityConfig?.id,
                value = null,
                item.identityConfig?.hash,
                item.title?.toString(),
                snapshot
            )
        }
        if (state.value.uiList === snapshot) {
            setNewList(newList)
            break
        }
    }
    // Uses the clicked item's config, not the view model's, which may be null.
    loadIdentityConfig(item.identityConfig)
}
