package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

/**
 * Null draws the item without a highlight.
 */
interface ItemDecorator {
    var highlightData: SnippetHighlightData?
}
