/*
 * Sends a type-27 snippet button's click action as a single-item generic actionable. The fragment
 * argument is unused: dispatch goes through bridge.fragment, so nothing is sent while that is
 * null.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27

class Type27ButtonClickAction(
    val snippet: ImageTextSnippetDataType27?,
    val bridge: ChatMainWindowBridge
) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(it: ChatMainWindowFragment) {
        val action = snippet?.buttonData?.clickAction
        if (action != null) {
            bridge.fragment?.sendGenericActionable(listOf(action))
        }
    }
}
