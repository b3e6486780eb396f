/*
 * Lets a data class expose an optional secondary TagSnippetData entry.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagSnippetData

interface SecondaryDataProvider {
    val secondaryData: TagSnippetData?
}
