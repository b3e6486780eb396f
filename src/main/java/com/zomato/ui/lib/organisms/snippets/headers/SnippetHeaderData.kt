package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2

/**
 * The data of the type 5 snippet header, known to its share-button listeners under this name.
 */
typealias SnippetHeaderData = SnippetHeaderType5DataV2
