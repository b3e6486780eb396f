/*
 * Extends AdapterProvider with an optional snippet item list alongside the adapter callback.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface ItemListProvider: AdapterProvider {
    val itemList: List<SnippetItem>?
}
