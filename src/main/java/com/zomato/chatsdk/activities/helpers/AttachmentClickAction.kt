/*
 * Records a click event, hides the soft keyboard, then submits the typed text and reply data to
 * the fragment listener's custom-reply-box callback, along with the bot refresh state and the
 * custom reply box content from the view model.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard

class AttachmentClickAction(
    private val textMessage: String,
    private val replyData: ReplyData?,
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        ChatEventTracker.trackEventWithDetails(
            "CLICKED_ATTACHMENT_BUTTON"
        )
        mainFragment.apply {
            inputSnippet?.let { hideKeyboard(context, it) }
            // Missing view model values are passed as null; they do not stop the submit.
            listener?.onCustomReplyBoxSubmit(
                textMessage,
                replyData,
                viewModel?.botStatusLiveData?.value?.refreshState,
                viewModel?.customReplyBox?.value?.content
            )
        }
    }

}
