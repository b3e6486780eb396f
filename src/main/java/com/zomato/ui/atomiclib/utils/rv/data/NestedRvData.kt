package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A row that holds a nested list of items.
 */
interface NestedRvData {
    val items: List<Any?>?
}
