/*
 * Loads order-instruction snippets from the url of the view model's apiCallAction and writes them
 * into its mutable state. A null url returns before loading is shown. On success the results are
 * curated into the list and the footer config is saved on the view model. The list, header, footer
 * and background are then set in one atomic step. On failure loading stops, the message is kept as
 * a one-shot value and showError is called.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.utils.ApiRequestUtils.buildRequestBody
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import kotlinx.coroutines.flow.update

suspend fun getSnippetsBody(viewModel: OrderInstructionViewModel) {
    with(viewModel) {
        val url = apiCallAction?.getUrl()
        // The request body is built before the url is checked.
        val body = buildRequestBody(apiCallAction)
        if (url == null) return
        mutableState.update { it.copy(isLoading = true) }

        repo.getOrderInstructions(url, body).onSuccess { res ->
            val fullList = snippetCurator.curate(res.results)
            footerConfig = res.footerStateConfig

            // If the state changes between the read and compareAndSet, the loop rereads it and
            // recomputes header and footer, so concurrent changes to other fields survive.
            var oldState: OrderInstructionState
            var newGeneralHeader: GenericHeaderData<*>?
            var newGenericFooter: SectionRenderer<*>?

            do {
                oldState = mutableState.value
                newGeneralHeader = res.genericHeader?.let { header ->
                    snippetCurator.curate(listOf<GenericSnippetData?>(header)).firstOrNull()
                } as? GenericHeaderData<*>
                newGenericFooter = footerConfig?.getFooterData(computeFooterState(fullList), snippetCurator) as? SectionRenderer<*>
            } while (!mutableState.compareAndSet(
                    oldState,
                    oldState.copy(
                        uiList = fullList,
                        isLoading = false,
                        genericHeader = newGeneralHeader,
                        genericFooter = newGenericFooter,
                        background = res.backgroundColor
                    )
                )
            )

            // Runs after the state write, with null when the response has no empty state.
            showNoContent(res.emptyState?.toViewStateData())

        }.onFailure { t ->
            mutableState.update {
                // A null message leaves errorMessage null rather than wrapping it.
                it.copy(
                    isLoading = false,
                    errorMessage = t.message?.let { OneShotValue(it) }
                )
            }
            showError(t)
        }
    }
}
