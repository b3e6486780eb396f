/*
 * Callbacks a host implements to react to taps on the whole snippet and on its button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import com.zomato.ui.atomiclib.data.button.ButtonData

interface V4ImageTextSnippetType16Interaction {
    fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?)
    fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData)
}
