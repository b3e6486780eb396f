/*
 * A process-wide list of prebuilt ResCardCarouselView instances, plus the index of the next one
 * CarouselAndListRenderer hands out.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

object CarouselAndListViewPool {
    val cachedViews = ArrayList<ResCardCarouselView>()
    var nextIndex: Int = 0

}
