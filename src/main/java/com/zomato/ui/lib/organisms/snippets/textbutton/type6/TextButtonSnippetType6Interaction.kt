package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on the title and the two buttons of a type 6 text button snippet, with their click actions.
 */
interface TextButtonSnippetType6Interaction {
    fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?)

    fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?)

    fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)
}
