package com.zomato.ui.atomiclib.utils.rv

/**
 * The view model behind one list item: it is handed the item it shows.
 */
abstract class ItemViewModel<T> {
    abstract fun setItem(item: T?)
}
