/*
 * Loads an offer preview from the repository and writes the outcome into the view model's mutable
 * state: loading first, then either an error or the built screen parts. It reads and writes
 * view-model fields directly and keeps request and postback params in extraParams.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import android.view.Gravity
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.update

internal class GetOfferPreviewSuspendLambda(
    private val viewModel: OfferPreviewV2ViewModel, private val params: Map<String, String>
) {
    suspend operator fun invoke() {
        // Params are stored before the request, so they stay stored even if loading fails.
        viewModel.extraParams.putAll(params)

        // Clearing ncv hides any earlier no-content view while loading.
        viewModel.mutableState.update { it.copy(isLoading = true, ncv = null) }
        val result = viewModel.repository.getOfferPreview(params)

        result.onFailure { ex ->
            viewModel.mutableState.update {
                // The no-content view shows only when the list is empty; otherwise old snippets
                // stay and only the one-shot message is set.
                it.copy(
                    isLoading = false,
                    errorMessage = ex.message?.let { OneShotValue(it) },
                    ncv = if (it.uiList.isEmpty()) NoContentViewStateMapper.forException(ex) else null
                )
            }
            return
        }

        // Cannot throw here, since failure already returned.
        val response = result.getOrThrow()

        // The parts are built inside update, so they are built again if the state changed meanwhile
        viewModel.mutableState.update {
            val snippets = viewModel.snippetCurator.curate(
                response.results
            )

            val header = viewModel.buildHeaderState(response.header)

            val buttons = response.actionButtons?.mapNotNull { cfg ->
                cfg?.toButtonData()?.apply {
                    this.layoutConfigData.gravity = Gravity.CENTER
                }
            }.orEmpty()

            val tncData = viewModel.buildFooterSubtitle(response)

            val footer = viewModel.buildFooterState(response)

            it.copy(
                uiList = snippets,
                isLoading = false,
                headerState = header,
                actionButtons = buttons,
                tncTextData = tncData,
                footerState = footer
            )
        }

        // Null or blank postback params leave any earlier stored value unchanged.
        response.postbackParams?.takeIf { it.isNotBlank() }?.let { param ->
            viewModel.extraParams["postback_params"] = param
        }
    }
}
