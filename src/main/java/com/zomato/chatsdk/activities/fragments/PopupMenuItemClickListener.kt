package com.zomato.chatsdk.activities.fragments

import android.view.MenuItem
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuItem

/**
 * A listener that binds a ChatPopupMenuItem to the click action of a MenuItem. When the menu item is
 * clicked, it finds the associated action and dispatches it through the fragment's generic actionable
 * handler.
 */
class PopupMenuItemClickListener(
    private val item: ChatPopupMenuItem,
    private val fragment: ChatMainWindowFragment
) : MenuItem.OnMenuItemClickListener {
    /**
     * Returns false when the item has no action, so the click is not consumed and can reach other
     * handlers.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean = item.action?.let {
        ChatMainWindowFragment.sendGenericActionable(fragment, listOf(it))
        true
    } ?: false
}
