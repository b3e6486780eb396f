package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

/**
 * Taps on an image text type 30 snippet: the whole card, and its right button or icon.
 */
interface ImageTextClickListener {
    fun onImageTextType30Click(item: ImageTextSnippetDataType30?)

    fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?)
}
