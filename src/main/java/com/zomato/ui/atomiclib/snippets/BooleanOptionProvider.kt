/*
 * Snippet item that also exposes an optional boolean flag, which may be null.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

interface BooleanOptionProvider : SnippetItem {
    val flag: Boolean?
}
