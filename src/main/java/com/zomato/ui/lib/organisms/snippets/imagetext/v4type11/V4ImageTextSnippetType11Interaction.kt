package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

/**
 * Receives the card taps of [V4ImageTextSnippetType11View].
 */
interface V4ImageTextSnippetType11Interaction {
    fun onItemClicked(data: V4ImageTextSnippetType11Data?)
}
