package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.common.CarouselBannerRVData
import kotlinx.coroutines.CoroutineScope

/**
 * Splits the view model's carousel into its tabs' sections ("order", "insights" ...): see
 * CarouselMapForTabsContinuation. Null without a carousel.
 */
class BannerMapBuilder(
    private val viewModel: TabbedActivityViewModel,
) : suspend (CoroutineScope) -> HashMap<String, CarouselBannerRVData>? {
    override suspend fun invoke(scope: CoroutineScope): HashMap<String, CarouselBannerRVData>? {
        viewModel.carouselBanner ?: return null
        return HashMap(viewModel.CarouselMapForTabsContinuation())
    }
}
