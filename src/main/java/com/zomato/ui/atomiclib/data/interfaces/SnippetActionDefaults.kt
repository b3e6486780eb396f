package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A handler of snippet click actions; the actions of taps that have no callback of their own go
 * to [handleClickAction].
 */
interface SnippetActionDefaults {

    /**
     * Handles the click action of a tapped snippet; does nothing unless the handler takes it.
     */
    fun handleClickAction(actionItemData: ActionItemData?) {}

    /**
     * Sends click actions to a handler from code that holds the handler only as this type.
     */
    object DefaultActionHandler {

        @JvmStatic
        fun handleAction(handler: SnippetActionDefaults?, actionItemData: ActionItemData?) {
            handler?.handleClickAction(actionItemData)
        }

        @JvmStatic
        fun handleClickAction(handler: SnippetActionDefaults?, actionItemData: ActionItemData?) =
            handleAction(handler, actionItemData)
    }
}
