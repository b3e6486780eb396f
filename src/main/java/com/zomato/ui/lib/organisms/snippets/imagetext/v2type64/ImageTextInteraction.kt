package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

/**
 * The listener that V2ImageTextSnippetType64View holds for its host.
 */
interface ImageTextInteraction {
    fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)
}
