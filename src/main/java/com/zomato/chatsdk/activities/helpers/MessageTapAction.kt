/*
 * On a tap, a media bubble that is also a ChatBubbleItem is either displayed or offered for
 * resend, depending on the fragment's shouldDisplayItem. Other bubbles are ignored.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.MediaBubbleData

class MessageTapAction(message: MediaBubbleData) : (ChatMainWindowFragment) -> Unit {
    private val message: MediaBubbleData = message

    override fun invoke(fragment: ChatMainWindowFragment) {
        (message as? ChatBubbleItem)?.let {
            if (fragment.shouldDisplayItem(it)) {
                fragment.displayMedia(it)
            } else {
                fragment.showResendDialog(it)
            }
        }
    }
}
