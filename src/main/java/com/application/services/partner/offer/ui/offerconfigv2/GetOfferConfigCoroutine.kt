/*
 * Loads the offer configuration for the given options and writes the result into the view model's
 * state flow. It settles a page title, merges the options into the shared selection map and marks
 * the state as loading, then awaits the repository fetch. Success replaces the list, title,
 * save-button flag and action buttons. Failure clears loading and sets an error message and a
 * no-content state.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import android.view.Gravity
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.getOrDefaultNonNull
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.flow.update
import java.net.URLDecoder

class GetOfferConfigCoroutine(
    private val options: Map<String, String>,
    private val viewModel: OfferConfigV2ViewModel
) {
    suspend operator fun invoke() {
        val state = viewModel.state
        val oldState = state.value
        // A "page_title" option wins over the title already in state; it is URL-decoded, e.g.
        // "Happy%20Hours" becomes "Happy Hours", and if decoding throws, the raw value is kept.
        var pageTitle = options.getOrDefaultNonNull("page_title", oldState.pageTitle)?.toString()
        pageTitle?.let {
            try {
                pageTitle = URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        // Options are merged before the fetch so the validation below counts them as selections;
        // existing keys are overwritten.
        viewModel.selectionMap.putAll(options)
        // Clearing ncv hides any earlier no-content state while the request runs.
        state.update { it.copy(isLoading = true, pageTitle = pageTitle, ncv = null) }
        val fragmentResponse = viewModel.offersRepository.fetchOfferConfig(options)
        if (fragmentResponse.isSuccess) {
            val postResponse = fragmentResponse.getOrThrow()
            state.update {
                val snippets = viewModel.snippetCurator.curateSnippets(postResponse.results)
                // The title falls back in order: sticky header title, response title, then the
                // current title, with blank strings treated as absent.
                val updatedPageTitle =
                    postResponse.stickyHeader?.title?.value?.ifBlank { null } ?: postResponse
                        .title?.ifBlank { null }
                    ?: it.pageTitle
                it.copy(
                    uiList = snippets,
                    isLoading = false,
                    pageTitle = updatedPageTitle,
                    isSaveButtonEnabled = viewModel
                        .inputValidationUseCase
                        .validate(
                            snippets,
                            viewModel.selectionMap
                        ),
                    actionButtons = postResponse.actionButtons?.mapNotNull {
                        // Null entries and buttons that don't convert are dropped, and each
                        // remaining button is centred.
                        it?.toButtonData()?.apply {
                            layoutConfigData.gravity =
                                Gravity.CENTER
                        }
                    }.orEmpty()
                )
            }
        }
        // A successful result carries no exception, so only one of the two updates runs.
        fragmentResponse.exceptionOrNull()?.let { exception ->
            state.update {
                it.copy(
                    isLoading = false,
                    errorMessage = exception.message?.let { OneShotValue(it) },
                    ncv = NoContentViewStateMapper.forException(exception)
                )
            }
        }
    }
}
