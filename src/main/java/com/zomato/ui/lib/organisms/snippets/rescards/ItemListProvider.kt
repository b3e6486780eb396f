/*
 * Exposes a nullable TagSnippetData list under the property name itemList.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagSnippetData

interface ItemListProvider {
    val itemList: List<TagSnippetData>?
}
