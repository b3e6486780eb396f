package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.helpers.pressBack

class ItemOpenAction(
    private val item: ChatBubbleData2
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        // Going back runs first, so the listener acts once the current screen has been dismissed.
        mainFragment.pressBack()
        mainFragment.listener?.onItemClicked(item)
    }

}
