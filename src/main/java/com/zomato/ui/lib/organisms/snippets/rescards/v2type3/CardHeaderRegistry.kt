/*
 * Keeps one shared, mutable list of ResCardCarouselType3View objects and a separate counter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

object CardHeaderRegistry {
    val items: ArrayList<ResCardCarouselType3View> = ArrayList()

    var count = 0
}
