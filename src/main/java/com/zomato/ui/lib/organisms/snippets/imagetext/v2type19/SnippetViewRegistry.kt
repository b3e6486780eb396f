/*
 * Holds one shared, mutable list of type 19 snippet views and an integer counter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

object SnippetViewRegistry {
    @JvmField
    val views: ArrayList<V2ImageTextSnippetType19View> = arrayListOf()
    @JvmField
    var counter = 0
}
