package com.zomato.ui.lib.organisms.snippets.imagetext.type18

/**
 * Taps and impressions of the type 18 image text card and of its overlay image, each reporting the bound item.
 */
interface ImageTextType18Interaction {
    fun onImageTextType18Click(item: ImageTextSnippetDataType18?)
    fun onImageTextType18Impression(item: ImageTextSnippetDataType18?)
    fun onImageTextType18OverlayImageClick(item: ImageTextSnippetDataType18?)
}
