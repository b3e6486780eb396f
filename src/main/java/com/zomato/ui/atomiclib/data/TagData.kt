package com.zomato.ui.atomiclib.data

/**
 * A tag as the API sends it (title, colours, size, image ...): the same payload as TagSnippetData.
 */
typealias TagData = TagSnippetData
