package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

/**
 * The ImageTimerSnippetType1View view under the name the shared click listeners cast to.
 */
typealias ImageTimerSnippetType1 = ImageTimerSnippetType1View
