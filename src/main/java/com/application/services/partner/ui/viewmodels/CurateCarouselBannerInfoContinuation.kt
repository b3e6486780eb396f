package com.application.services.partner.ui.viewmodels

/**
 * Continuation of TabbedActivityViewModel.setCarouselBannerInfo; resuming re-enters that function.
 */
internal class CurateCarouselBannerInfoContinuation(
    private val viewModel: TabbedActivityViewModel
) {
    public suspend operator fun invoke(`$result`: Any?): Any? {

        // No response is carried here, so the carousel is left as it is.
        return viewModel.setCarouselBannerInfo(null)
    }
}
