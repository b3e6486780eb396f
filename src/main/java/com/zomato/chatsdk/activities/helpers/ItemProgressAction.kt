/*
 * Triggers a back press on the fragment, then reports the item's upload progress to the listener.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.helpers.pressBack

class ItemProgressAction(
    private val item: ChatBubbleData2,
    private val progress: Float
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        // The back press runs even when no listener is set.
        mainFragment.pressBack()
        mainFragment.listener?.onUploadProgress(item, progress)
    }

}
