package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

/**
 * The V2ImageTextSnippetType65View view under the name the shared click listeners cast to.
 */
typealias ZV2ImageTextSnippetType65 = V2ImageTextSnippetType65View
