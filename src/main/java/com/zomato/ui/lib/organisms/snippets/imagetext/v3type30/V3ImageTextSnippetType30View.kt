package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

/**
 * The v3 image text type 30 view under the name the click listeners cast to.
 */
typealias V3ImageTextSnippetType30View = ImageTextSnippetType30View
