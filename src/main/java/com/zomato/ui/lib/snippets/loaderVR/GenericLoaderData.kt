/*
 * Carries the height a loader row is resized to, as a snippet item for the list.
 */
package com.zomato.ui.lib.snippets.loaderVR

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class GenericLoaderData(val height: Int) : SnippetItem
