package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.common.CarouselBannerRVData
import kotlinx.coroutines.CoroutineScope

/**
 * Splits the view model's carousel into its sections ("order", "insights" ...): each section of
 * the tab representation gets the banners whose ids it lists, in that order. Null without a
 * carousel.
 */
class BannerMapBuilder(
    private val viewModel: TabbedActivityViewModel,
) : suspend (CoroutineScope) -> HashMap<String, CarouselBannerRVData>? {
    override suspend fun invoke(scope: CoroutineScope): HashMap<String, CarouselBannerRVData>? {
        val carousel = viewModel.carouselBanner ?: return null
        val items = carousel.bannerItems.orEmpty()
        val map = HashMap<String, CarouselBannerRVData>()
        carousel.tabRepresentation?.forEach { section ->
            val key = section.id ?: return@forEach
            val sectionItems = section.bannerIds.orEmpty().mapNotNull { id ->
                items.firstOrNull { it.getItemId() == id.toString() }
            }
            map[key] = CarouselBannerRVData(carousel.isAutoScroll, sectionItems, carousel.tabRepresentation)
        }
        return map
    }
}
