package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

/**
 * The V4ImageTextSnippetType17View view under the name the shared click listeners cast to.
 */
typealias V4ImageTextSnippetType17 = V4ImageTextSnippetType17View
