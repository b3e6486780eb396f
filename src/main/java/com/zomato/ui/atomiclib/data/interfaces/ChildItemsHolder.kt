package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that holds child items of its own.
 */
interface ChildItemsHolder {
    val childItems: List<Any?>?
}
