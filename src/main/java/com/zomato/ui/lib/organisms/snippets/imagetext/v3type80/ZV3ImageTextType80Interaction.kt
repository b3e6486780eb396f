/*
 * Callbacks from the type-80 snippet to its host for a card click, stepper increase, decrease and
 * failed increment, the right button and the main button. Only the card click promises non-null
 * data, and the button callback gets the button's data instead of the snippet's.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ZV3ImageTextType80Interaction {
    fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80)

    fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?)

    fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?)

    fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?)

    fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?)

    fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)
}
