/*
 * Holds one shared, mutable list of type 13 views and a counter as static fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

object ImageTextSnippetRegistry {
    @JvmField
    val items: ArrayList<ImageTextSnippet13View> = ArrayList()
    @JvmField
    var count: Int = 0
}
