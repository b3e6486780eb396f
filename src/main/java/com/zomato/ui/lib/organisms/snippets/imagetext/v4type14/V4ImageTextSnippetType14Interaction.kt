/*
 * Callback the snippet view invokes with its bound data when clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

interface V4ImageTextSnippetType14Interaction {
    fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data)
}
