package com.zomato.ui.atomiclib.data.interfaces

/**
 * Identifiable item whose text is mutable and never null.
 */
interface TextHolder: Identifiable {
    var text: String
}
