package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * The renderer of the v2 type 39 snippet (V2ImageTextSnippetDataType39), known to the renderer factory under this name.
 */
typealias ImageTextSnippetType39Renderer = ImageTextViewRendererV2Type39
