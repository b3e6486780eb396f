package com.zomato.chatsdk.activities.fragments

/**
 * Forwards every list it receives to sendGenericActionable unchanged.
 */
class ChatMainWindowListHandler(val fragment:ChatMainWindowFragment): (List<Any?>) -> Unit {
    override fun invoke(listOfItems: List<Any?>) {
        fragment.sendGenericActionable(listOfItems)
    }
}
