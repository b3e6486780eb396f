package com.application.services.partner.offer.ui.offerconfigv2.usecases

import com.application.services.partner.data.Resource
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Refreshes the form after the selection of [entityId] changed: the selector is reset, and the rows
 * between its markers are replaced by the recommended properties for the values picked so far.
 */
class OfferSelectionRefreshUseCase {

    operator fun invoke(
        offersRepository: OffersRepository,
        snippetCurator: SnippetCurator,
        entityId: String,
        uiList: List<ListItem>,
        alreadySelectedPath: Map<String, String>
    ): Flow<Resource<List<ListItem>>> = flow {
        // The values picked so far are the request's properties.
        val recommendedProps = LinkedHashMap(alreadySelectedPath)
        RefreshSelectionLambda(uiList, entityId, offersRepository, recommendedProps, snippetCurator).invoke(this)
    }
}
