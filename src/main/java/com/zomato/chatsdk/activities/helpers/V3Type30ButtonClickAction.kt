/*
 * Sends the click action of a V3 type-30 snippet's left button as a single generic actionable
 * through bridge.fragment. The invoked fragment is ignored, and a missing button or action sends
 * nothing.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30

class V3Type30ButtonClickAction(
    val snippet: V3ImageTextSnippetDataType30,
    val bridge: ChatMainWindowBridge
) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(it: ChatMainWindowFragment) {
        val action = snippet.leftButton?.clickAction
        if (action != null) {
            bridge.fragment?.sendGenericActionable(listOf(action))
        }
    }
}
