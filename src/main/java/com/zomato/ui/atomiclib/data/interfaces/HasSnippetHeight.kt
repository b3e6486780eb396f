package com.zomato.ui.atomiclib.data.interfaces

/**
 * Int.MIN_VALUE means no height was set.
 */
interface HasSnippetHeight {
    var snippetHeight: Int
}
