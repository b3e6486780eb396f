package com.zomato.ui.lib.organisms.snippets.timer.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the button of a type 4 timer snippet is tapped, with its click action.
 */
interface TimerSnippetType4Interaction {
    fun onTimerSnippetType4ButtonClicked(data: ActionItemData?)
}
