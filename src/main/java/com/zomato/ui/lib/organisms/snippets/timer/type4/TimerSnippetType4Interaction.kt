package com.zomato.ui.lib.organisms.snippets.timer.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the button of a type 4 timer snippet is tapped, with its click action, and when its
 * timer runs out, with the timer's completed action.
 */
interface TimerSnippetType4Interaction {
    fun onTimerSnippetType4ButtonClicked(data: ActionItemData?)
    fun onTimerSnippetType4TimerCompleted(data: ActionItemData?)
}
