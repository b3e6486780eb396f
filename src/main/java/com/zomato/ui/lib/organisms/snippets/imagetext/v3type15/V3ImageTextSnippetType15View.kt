package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

/**
 * The ImageTextSnippetV3Type15View view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType15View = ImageTextSnippetV3Type15View
