/*
 * Forwards each list of actionable items, null entries included, straight to the main window
 * fragment's sendGenericActionable.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.data.action.ActionItemData

class ChatMainWindowListHandler(val fragment:ChatMainWindowFragment): (List<ActionItemData?>) -> Unit {
    override fun invoke(listOfItems: List<ActionItemData?>) {
        fragment.sendGenericActionable(listOfItems)
    }
}
