package com.zomato.ui.lib.organisms.snippets.imageswipe

/**
 * Told when the images of an [ImageSwipeSnippet] are tapped.
 */
interface ImageSwipeSnippetListener {
    fun onImageSwipeClicked(data: ImageSwipeSnippetData?)
}
