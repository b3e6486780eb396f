package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * A paged view that reports the index of the item it shows.
 */
interface CurrentItemProvider {
    fun getCurrentItem(): Int
}
