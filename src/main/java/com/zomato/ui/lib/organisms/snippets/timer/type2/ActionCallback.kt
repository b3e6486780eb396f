package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the timer of a type 2 timer snippet finishes, with the timer's click action.
 */
interface ActionCallback {
    fun onTimerFinish(clickAction: ActionItemData?)
}
