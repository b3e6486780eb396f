package com.application.services.uikit.snippet

/**
 * The image snippets' ui types ([ImageSnippetData.type]) whose taps report the whole snippet: a
 * circular image and an image with an icon.
 */
object SnippetItemTypes {
    const val CIRCULAR_IMAGE = "circular_image"
    const val IMAGE_WITH_ICON = "image_with_icon"
}
