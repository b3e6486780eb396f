package com.zomato.ui.lib.organisms.snippets.headers

/**
 * The type 9 header data under the name its listeners use.
 */
typealias HeaderSnippetType9Data = HeaderSnippetDataType9
