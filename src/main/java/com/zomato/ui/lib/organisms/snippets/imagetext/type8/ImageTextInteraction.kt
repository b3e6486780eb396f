package com.zomato.ui.lib.organisms.snippets.imagetext.type8

/**
 * Receives the card taps of ImageTextType8View; only cards with a click action report them.
 */
interface ImageTextInteraction {
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
}
