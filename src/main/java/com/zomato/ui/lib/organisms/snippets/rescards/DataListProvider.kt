/*
 * Exposes a nullable TagSnippetData list under the property name items.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagSnippetData

interface DataListProvider {
    val items: List<TagSnippetData>?
}
