/*
 * Deletes the given chat bubble through the fragment's deleteItem when invoked; it has no other
 * effect.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2

class ItemDisplayAction(
    private val item: ChatBubbleData2
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        mainFragment.deleteItem(item)
    }

}
