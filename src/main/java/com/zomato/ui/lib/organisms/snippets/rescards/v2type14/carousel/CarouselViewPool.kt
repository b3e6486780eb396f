package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ResCardCarouselType14View as CarouselView

// Prepared carousel views handed out one by one when view reuse is enabled
object CarouselViewPool {
    /**
     * Index of the next pool entry to hand out; it only ever increases here, so each pooled view
     * is given out at most once.
     */
    var poolIndex = 0
    val pool = ArrayList<CarouselView>()
}
