/*
 * Keeps one shared, mutable list of V2ResCardCarouselView objects and a separate counter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

object CardItemRegistry {
    val items: ArrayList<V2ResCardCarouselView> = ArrayList()

    var count = 0
}
