/*
 * Sends the V3 type-30 snippet's own click action through bridge.fragment as a one-item generic
 * actionable. Nothing is sent when the action or the bridged fragment is null.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30

class V3Type30ClickAction(
    val snippet: V3ImageTextSnippetDataType30,
    val bridge: ChatMainWindowBridge
) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(it: ChatMainWindowFragment) {
        val action = snippet.clickAction
        if (action != null) {
            bridge.fragment?.sendGenericActionable(listOf(action))
        }
    }
}
