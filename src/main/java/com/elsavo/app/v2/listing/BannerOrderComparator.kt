package com.elsavo.app.v2.listing

import com.elsavo.app.v2.beans.HomeBannerData

class BannerOrderComparator<T>(private val interactor: HPListingInteractor) : Comparator<HomeBannerData> {

    // This method provides the ordering logic for the two HomeBannerData objects based on their specified order values.
    override fun compare(item1: HomeBannerData, item2: HomeBannerData): Int {
        // Banners whose id has no entry in bannerPositions give null, and compareValues sorts null
        // first.
        return compareValues(
            interactor.bannerPositions[item1.body?.id],   // Extract and sort by the value associated with the first item
            interactor.bannerPositions[item2.body?.id])    // Extract and sort by the value associated with the second item
    }
}
