package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3

/**
 * Told when a timer snippet's tag is tapped or its countdown completes (with the action to fire),
 * and when the type 3 timer's overlay animation ends; listeners without an overlay ignore that.
 */
interface TimerInteraction {
    fun onTimerType6TagClicked(data: ActionItemData?)

    fun onType6TimerComplete(data: ActionItemData?)

    fun onOverlayLottieAnimationComplete(snippetType3Data: TimerSnippetDataType3?) {}
}
