/*
 * Contract for supplying an optional list of snippet items.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

interface ThemedItemsProvider {
    fun getItems(): List<SnippetItem>?
}
