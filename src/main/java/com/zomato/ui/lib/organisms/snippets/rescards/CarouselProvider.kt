package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/**
 * Carousel data; badgeCount is nullable, so readers need a fallback count.
 */
interface CarouselProvider {
    val badgeCount: Int?
    val galleryData: ZCarouselGalleryRvData?
}
