/*
 * Forwards every click action, including a null one, from a UI callback to the chat list
 * fragment's interaction helper.
 */
package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.uikit.utils.ClickAction

class ClickActionHandler(private val fragment: KamChatListFragment) : Function1<ClickAction?, Unit> {
    override fun invoke(clickAction: ClickAction?) {
        fragment.interactionHelperLazy.handleClick(clickAction)
    }
}
