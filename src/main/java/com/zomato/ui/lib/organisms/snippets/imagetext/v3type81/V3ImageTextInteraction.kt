package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Taps of [V3ImageTextView] (type 81): the card reports the bound item, its bottom button the
 * button's click action, its right button the button. The card and right-button taps have empty
 * defaults: the snippet hub (SnippetTypeAggregate) handles only the bottom button.
 */
interface V3ImageTextInteraction {
    fun onV3ImageTextSnippetType81Click(data: V3ImageTextSnippetData?) {}

    fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)

    fun onV3ImageTextSnippetType81RightButtonClick(buttonData: ButtonData?) {}
}
