package com.zomato.ui.atomiclib.data.interfaces

/**
 * Told when an item (its metadata holder) has been seen on screen.
 */
interface ItemViewedListener {
    fun onMetdataInterfaceItemViewed(observedItem: YProvider?)
}
