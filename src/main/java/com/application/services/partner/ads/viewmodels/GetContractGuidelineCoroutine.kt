package com.application.services.partner.ads.viewmodels

import com.application.services.partner.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Publishes loading, then success or error, and always refreshes the view state afterwards.
 */
suspend fun AdsContractGuidelineViewModel.getContractGuidelineCoroutine() {
    // Set before the request so observers see loading while it runs.
    guidelineLiveData.value = Resource.loading(null)
    adsRepository.getContractGuidelines()
        .onSuccess { response ->
            val guideLines = response.guidelineData
            val header = guideLines?.title
            // Curation happens before the value is set, so observers never see a success without
            // its rows.
            val items = curator.curateRvData(guideLines?.details)
            guidelineLiveData.value = Resource.success(Pair(header, items))
            AdsContractGuidelineViewModel.updateViewState(this@getContractGuidelineCoroutine)
        }
        .onFailure { e ->
            // handle Error
            guidelineLiveData.value = Resource.error(e.message, null)
            AdsContractGuidelineViewModel.updateViewState(this@getContractGuidelineCoroutine)
        }
}

/**
 * The guidelines load as a coroutine body for the view model's scope ([completion] is the
 * continuation slot of the launch form; the launch supplies its own).
 */
class GetContractGuidelineCoroutine(
    private val viewModel: AdsContractGuidelineViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getContractGuidelineCoroutine()
}
