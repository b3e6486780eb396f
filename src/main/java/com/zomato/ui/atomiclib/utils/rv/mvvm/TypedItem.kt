package com.zomato.ui.atomiclib.utils.rv.mvvm

/**
 * A list item that names its own view type; adapters pick the item's view holder from it.
 */
interface TypedItem {
    fun getType(): Int
}
