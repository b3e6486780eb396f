/*
 * Forwards each connectivity flag, together with the fragment, to ChatMainWindowFragment's static
 * handleConnectivityChange.
 */
package com.zomato.chatsdk.activities.fragments

class ChatWindowLoadingToggler(
    private val fragment: ChatMainWindowFragment
) : (Boolean) -> Unit {

    override fun invoke(isConnected: Boolean) {
        ChatMainWindowFragment.handleConnectivityChange(fragment, isConnected)
    }
}
