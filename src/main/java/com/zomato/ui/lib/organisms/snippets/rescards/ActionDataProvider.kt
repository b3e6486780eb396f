/*
 * Lets a data class expose optional action data as a TagSnippetData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagSnippetData

interface ActionDataProvider {
    val actionData: TagSnippetData?
}
