/*
 * Forwards the given bubble to the fragment listener's onItemClicked; when the fragment has no
 * listener, invoking it does nothing.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.helpers.pressBack

class ItemOpenAction(
    private val item: ChatBubbleData2
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        mainFragment.listener?.onItemClicked(item)
    }

}
