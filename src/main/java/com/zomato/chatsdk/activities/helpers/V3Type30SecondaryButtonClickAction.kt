/*
 * Sends the right button's click action of a V3 type-30 snippet as a single generic actionable via
 * bridge.fragment. The invoked fragment is not used, and a missing button or action sends nothing.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30

class V3Type30SecondaryButtonClickAction(
    val snippet: V3ImageTextSnippetDataType30,
    val bridge: ChatMainWindowBridge
) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(it: ChatMainWindowFragment) {
        val action = snippet.rightButton?.clickAction
        if (action != null) {
            bridge.fragment?.sendGenericActionable(listOf(action))
        }
    }
}
