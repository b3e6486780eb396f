/*
 * Keeps one shared, mutable list of ResCardV2Type3View objects and a separate counter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

object CardKeyRegistry {
    val items: ArrayList<ResCardV2Type3View> = ArrayList()

    var count = 0
}
