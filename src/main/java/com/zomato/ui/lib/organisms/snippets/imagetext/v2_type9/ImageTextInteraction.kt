package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

/**
 * Receives the bottom button taps of [ImageTextV2Type9Snippet].
 */
interface ImageTextInteraction {
    fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
}
