package com.zomato.ui.atomiclib.data.interfaces

/**
 * Identifiable item whose text is mutable; null when it has none.
 */
interface TextHolder: Identifiable {
    var text: String?
}
