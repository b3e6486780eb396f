package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * True drops the item's default offset.
 */
interface ScrollCallback {
    var shouldRemoveOffset: Boolean?
}
