package com.zomato.ui.lib.organisms.snippets.imagetext.type10

/**
 * Taps of the image text type 10 snippet that its restaurant click listener does not cover.
 */
interface ImageTextType10Interaction {
    fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?)
}
