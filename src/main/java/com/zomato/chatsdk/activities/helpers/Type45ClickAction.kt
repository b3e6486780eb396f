/*
 * Sends a type-45 snippet's click action through bridge.fragment as a one-item generic actionable.
 * A null snippet, action or bridged fragment means nothing is sent.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetData

class Type45ClickAction(
    val snippet: ImageTextSnippetData?,
    val bridge: ChatMainWindowBridge
) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(it: ChatMainWindowFragment) {
        val action = snippet?.clickAction
        if (action != null) {
            bridge.fragment?.sendGenericActionable(listOf(action))
        }
    }
}
