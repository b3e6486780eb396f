package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

/**
 * The VideoTextSnippetType45View view under the name the shared click listeners cast to.
 */
typealias V3VideoTextSnippetType45 = VideoTextSnippetType45View
