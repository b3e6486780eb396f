/*
 * Passes each count it receives to the fragment listener's onStatusChanged.
 */
package com.zomato.chatsdk.activities.fragments

class ChatMainWindowCountListener(val fragment: ChatMainWindowFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.listener?.onStatusChanged(it)
    }
}
