package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.snippet.model.IdentityConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// Refresh the selection for the config's entity off the main thread and collect the result
internal suspend fun OfferConfigV2ViewModel.RefreshSelectionCoroutine(identityConfig: IdentityConfig?) {
    identityConfig ?: return
    // Only the last dependent id is used, e.g. ["a", "b"] gives "b"; a null or empty list or a
    // blank id ends without a refresh.
    val entityId = identityConfig.dependentIds?.lastOrNull()?.takeIf { it.isNotBlank() } ?: return
    // flowOn moves only the upstream work; the collector runs in the caller's context.
    offerSelectionRefreshUseCase(
        offersRepository = offersRepository,
        snippetCurator = snippetCurator,
        entityId = entityId,
        uiList = state.value.uiList,
        alreadySelectedPath = selectionMap
    ).flowOn(Dispatchers.Default)
        .collect(RefreshSelectionCollector(this@RefreshSelectionCoroutine))
}
