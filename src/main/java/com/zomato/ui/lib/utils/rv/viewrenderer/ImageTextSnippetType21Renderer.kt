package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * The renderer of the same snippet, known to the renderer factory under this name too.
 */
typealias ImageTextSnippetType21Renderer = ImageTextViewRendererType21
