package com.zomato.ui.lib.organisms.snippets.timer.type5

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when a type 5 timer snippet is tapped, with its click action, and when its countdown runs
 * out, with the timer's completed action.
 */
interface TimerSnippetType5Interaction {
    fun onTimerSnippetDataType5Clicked(clickAction: ActionItemData?)
    fun onTimerSnippetType5TimerCompleted(clickAction: ActionItemData?)
}
