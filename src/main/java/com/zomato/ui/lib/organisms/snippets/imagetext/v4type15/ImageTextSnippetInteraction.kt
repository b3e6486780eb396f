package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Receives the taps of [ImageTextSnippetType15View]: the card, and its tags and bottom button.
 */
interface ImageTextSnippetInteraction {
    fun onSnippetClicked(data: V4ImageTextSnippetDataType15?)

    fun onClicked(tag: TagSnippetData)

    fun onClicked(button: ButtonData)

    /** Told when the bottom tag is tapped, with its click action. */
    fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?)
}
