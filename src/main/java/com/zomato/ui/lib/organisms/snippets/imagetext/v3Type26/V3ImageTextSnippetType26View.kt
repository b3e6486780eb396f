package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

/**
 * The V3ImageTextType26View view under the name the shared click listeners cast to.
 */
typealias V3ImageTextSnippetType26View = V3ImageTextType26View
