package com.application.services.partner.promos.viewmodels

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/**
 * The preview load as a coroutine block, for launching in the view model's scope: asks the
 * preview of the promo described by [bundle], then runs [onRequested] if given.
 */
class PreviewDataCoroutine(
    private val viewModel: PreviewViewModel,
    private val bundle: Bundle,
    private val onRequested: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getPreviewData(bundle)
        onRequested?.invoke()
    }
}

/** (Re)loads the preview: of [bundle] when given, else of the promo the screen was opened with. */
fun PreviewViewModel.triggerData(bundle: Bundle? = null) {
    getPreviewData(bundle ?: this.bundle ?: Bundle())
}
