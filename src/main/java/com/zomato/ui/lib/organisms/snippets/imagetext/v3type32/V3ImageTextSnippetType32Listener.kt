package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the events of [V3ImageTextSnippetType32]: card and bottom button taps (with the action
 * to run) and its stepper's changes.
 */
interface V3ImageTextSnippetType32Listener {
    fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)

    fun onV3ImageTextSnippetType32ButtonClick(clickAction: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)

    fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)

    fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)

    fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?)
}
