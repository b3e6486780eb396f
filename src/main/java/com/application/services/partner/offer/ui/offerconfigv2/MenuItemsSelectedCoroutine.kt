package com.application.services.partner.offer.ui.offerconfigv2

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Run menu item selection on background dispatcher then apply
internal suspend fun OfferConfigV2ViewModel.MenuItemsSelectedCoroutine(bundle: Bundle) {
    val newList = withContext(Dispatchers.Default) {
        // The list is read on the background dispatcher, just before the bundle is applied to it.
        menuItemsSelectionUseCase.menuItemsSelectionWork(state.value.uiList, bundle, identityConfig)
    }
    setNewList(newList)
    // Reloads only after setNewList, so the reload sees the updated list.
    loadIdentityConfig(identityConfig)
}
