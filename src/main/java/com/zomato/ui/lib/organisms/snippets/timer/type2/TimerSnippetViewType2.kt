package com.zomato.ui.lib.organisms.snippets.timer.type2

/**
 * The timer type 2 view under the name the shared click listeners cast to.
 */
typealias TimerSnippetViewType2 = TimerSnippetType2View
