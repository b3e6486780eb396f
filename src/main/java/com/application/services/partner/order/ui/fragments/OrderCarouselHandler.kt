/*
 * Receives carousel banner data for the orders screen. It first sets auto-scroll and the page
 * indicator, then stores the data in the orders view model and reruns its filtering, gated by a
 * remote config flag.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class OrderCarouselHandler(val fragment: OrderFragment) :
    Function1<CarouselBannerRVData?, Unit> {
    override fun invoke(data: CarouselBannerRVData?) {
        if (data != null) {
            fragment.bannerRenderer.setAutoScroll(data.isAutoScroll)
            val bannerItems = data.bannerItems
            if (bannerItems != null) {
                // The indicator is on only for two or more banners; one banner or an empty list
                // turns it off, and a null list leaves it unchanged.
                data.isPagerIndicatorDecorationEnabled = bannerItems.size > 1
            }
        }
        // With the flag on, the data is applied on every emission, including null.
        if (FirebaseRemoteConfig.getInstance()
                .getBoolean("should_show_banners_with_live_orders")
        ) {
            val ordersViewModel = fragment.ordersViewModel
            if (ordersViewModel != null) {
                ordersViewModel.carouselBanner = data
                ordersViewModel.runFiltering()
            }
        } else if ((fragment.binding?.carouselView?.adapter?.itemCount ?: 1) < 1) {
            // without the flag, banners are only shown while the order list is empty
            val ordersViewModel = fragment.ordersViewModel
            // Reached only when the carousel adapter exists and reports zero items; a missing
            // binding, view or adapter counts as 1 and skips the update.
            if (ordersViewModel != null) {
                ordersViewModel.carouselBanner = data
                ordersViewModel.runFiltering()
            }
        }
    }
}
