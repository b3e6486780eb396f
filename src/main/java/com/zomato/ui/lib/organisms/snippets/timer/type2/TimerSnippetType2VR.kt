package com.zomato.ui.lib.organisms.snippets.timer.type2

/**
 * The timer type 2 renderer under the name the form bottom sheet builds it by.
 */
typealias TimerSnippetType2VR = TimerSnippetType2Renderer
