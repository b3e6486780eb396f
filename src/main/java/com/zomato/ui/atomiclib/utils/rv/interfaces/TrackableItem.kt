package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * True adds an offset around the item.
 */
interface TrackableItem {
    var shouldAddOffset: Boolean?
}
