/*
 * Process-wide pool of prebuilt carousel views, handed out in order through poolIndex.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

object CarouselViewPool {
    @JvmField
    val viewPool = ArrayList<ResCardCarouselView>()

    @JvmField
    var poolIndex: Int = 0
}
