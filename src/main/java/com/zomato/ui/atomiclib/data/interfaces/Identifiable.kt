package com.zomato.ui.atomiclib.data.interfaces

/**
 * Null when the item has no id.
 */
interface Identifiable {
    val id: String?
}
