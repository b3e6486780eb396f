package com.zomato.ui.lib.data.action

/**
 * Implemented by the screen that removes snippets itself when a RemoveSnippetItemActionData is
 * dispatched to it.
 */
interface RemoveSnippetItemListener {
    fun execute()
}
