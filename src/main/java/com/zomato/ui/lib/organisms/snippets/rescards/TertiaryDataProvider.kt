/*
 * Lets a data class expose an optional tertiary TagSnippetData entry.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagSnippetData

interface TertiaryDataProvider {
    val tertiaryData: TagSnippetData?
}
