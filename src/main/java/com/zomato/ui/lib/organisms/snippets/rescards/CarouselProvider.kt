package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/**
 * Carousel data; badgeCount is nullable, so readers need a fallback count.
 */
interface CarouselProvider {
    val badgeCount: Int?
    val galleryData: ZCarouselGalleryRvData?

    /** The carousel (galleryData) under the name the popup menu's handler reads it by. */
    val carouselGalleryRvData: ZCarouselGalleryRvData?
        get() = galleryData

    /** The page the carousel shows, when known. */
    val currentCarouselPosition: Int?
        get() = galleryData?.currentSelectedPage
}
