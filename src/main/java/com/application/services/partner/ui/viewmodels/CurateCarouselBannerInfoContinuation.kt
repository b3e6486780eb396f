package com.application.services.partner.ui.viewmodels

/**
 * Continuation of TabbedActivityViewModel.curateCarouselBannerInfo; resuming re-enters that function.
 */
internal class CurateCarouselBannerInfoContinuation(
    private val viewModel: TabbedActivityViewModel
) {
    public suspend operator fun invoke(`$result`: Any?): Any? {

        // Passing null restarts that function from its entry rather than resuming a saved step.
        return viewModel.curateCarouselBannerInfo(null)
    }
}
