package com.zomato.ui.lib.organisms.snippets.media

/**
 * A media snippet known by its id and its type.
 */
interface MediaSnippetProvider {
    val id: String?
    val type: String?
}
