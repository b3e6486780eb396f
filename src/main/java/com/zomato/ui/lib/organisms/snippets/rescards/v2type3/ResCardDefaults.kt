/*
 * Shares a zero default constant and one mutable list of ResCardV2Type3View.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

object ResCardDefaults {
    const val DEFAULT_VALUE: Int = 0
    val items: ArrayList<ResCardV2Type3View> = arrayListOf()
}
