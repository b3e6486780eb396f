/*
 * A process-wide list of prebuilt CarouselResCardView instances, plus the index of the next one to
 * hand out.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

object CarouselViewPool {
    val cachedViews = ArrayList<CarouselResCardView>()
    var nextIndex: Int = 0

}
