package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

/**
 * Told of a tap on the image text type 31 snippet, with its bound data.
 */
interface ImageTextType31ClickListener {
    fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
}
