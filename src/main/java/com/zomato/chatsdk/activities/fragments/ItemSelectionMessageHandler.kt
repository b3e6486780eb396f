/*
 * Passes each message string, with the item selection fragment, to showToastIfAdded so the helper
 * can serve as a String callback.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded

class ItemSelectionMessageHandler(
    private val fragment: ItemSelectionV2Fragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        showToastIfAdded(
            fragment,
            message
        )
    }
}
