/*
 * Exposes optional TagSnippetData as a read-only property.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagSnippetData

interface TagDataProvider {
    val tagData: TagSnippetData?
}
