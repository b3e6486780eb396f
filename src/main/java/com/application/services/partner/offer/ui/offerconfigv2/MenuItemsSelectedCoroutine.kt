package com.application.services.partner.offer.ui.offerconfigv2

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Run menu item selection on background dispatcher then apply
internal suspend fun OfferConfigV2ViewModel.MenuItemsSelectedCoroutine(bundle: Bundle) {
    while (true) {
        val snapshot = state.value.uiList
        val newList = withContext(Dispatchers.Default) {
            // Computed from a snapshot; if the list changed during computation, it is computed
            // again from the current list before setNewList.
            menuItemsSelectionUseCase.menuItemsSelectionWork(snapshot, bundle, identityConfig)
        }
        if (state.value.uiList === snapshot) {
            setNewList(newList)
            break
        }
    }
    // Reloads only after setNewList, so the reload sees the updated list.
    loadIdentityConfig(identityConfig)
}
