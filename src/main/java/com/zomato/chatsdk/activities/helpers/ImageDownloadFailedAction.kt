/*
 * Handles a failed image load: a 403 among the causes refreshes the media URL, and any other
 * failure is tracked with the bubble's ids, error message and metadata.
 */
package com.zomato.chatsdk.activities.helpers

import com.bumptech.glide.load.HttpException
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.MediaBubbleData

class ImageDownloadFailedAction(
    private val imageData: MediaBubbleData,
    private val cause: Exception?,
    private val causes: ArrayList<Throwable>?
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        val vm = mainFragment.viewModel ?: return

        // The bubble's progress field serves as the message id for the refresh. When it is null,
        // the refresh path is skipped and the failure is tracked.
        val messageId = imageData.progress
        if (messageId != null) {
            for (item in causes.orEmpty()) {
                // A 403 means the media link has expired: refresh it instead of reporting a failure
                if (item is HttpException && item.statusCode == 403) {
                    // If the conversation id is null, the loop moves on and the failure ends up
                    // tracked.
                    vm.initData?.conversationId?.let { mqttId ->
                        vm.repository.refreshMediaUrl(messageId, mqttId)
                        return
                    }
                }
            }
        }

        ChatEventTracker.trackEventWithMap(
            "IMAGE_DOWNLOAD_FAILED",
            hashMapOf(
                "internal_message_id" to imageData.progress.toString(),
                "messageID" to imageData.messageId,
                "error_cause" to cause?.message.toString(),
                "type" to imageData.metaData.toString()
            )
        )
    }

}
