/*
 * Callbacks a snippet view fires for card taps and button taps, passing its item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

interface V4ImageTextSnippetType6Interaction {
    fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6? )
    fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6? )
}
