package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Receives the taps of [ImageTextType43]: the whole snippet, or its button.
 */
interface ImageTextType43Interaction {
    fun onImageTextType43ButtonClick(button: ButtonData?, item: ImageTextSnippetDataType43?)
    fun onImageTextType43Click(actionData: ActionItemData?, snippet: ImageTextSnippetDataType43?)
}
