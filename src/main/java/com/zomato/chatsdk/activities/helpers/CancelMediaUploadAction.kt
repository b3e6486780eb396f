/*
 * Cancels a media message's upload. Video transcoding is stopped where needed, and the message is
 * stored again as a failed media_message queue entry so it can be resent. The in-flight repository
 * job is cancelled if it belongs to this message; otherwise the id is added to pendingMessageIds.
 * Last, a "Manually cancelled" error is published for the message id.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.MediaBubbleData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.commons.helpers.BasePreferencesManager

class CancelMediaUploadAction(message: MediaBubbleData) : (ChatMainWindowFragment) -> Unit {
    private val message: MediaBubbleData = message

    override fun invoke(fragment: ChatMainWindowFragment) {


        (message as? ChatBubbleItem)?.let {
            // Nothing runs unless the message is also a ChatBubbleItem and the fragment currently
            // has a view model.
            val viewModel = fragment.viewModel ?: return

            // isMuted is the same flag stored as processed below, so only videos not yet marked
            // processed have their transcode cancelled.
            if (it.mediaData == MediaType2.VIDEO && !it.isMuted) {
                viewModel.transcoder?.cancel(it.messageId)
            }

            // The reply stays null when the bubble has no action list.
            val replyMessage = it.actionList?.let { viewModel.curator.mapReplyData(it) }

            // The key combines the message id with the conversation id, or with an empty id if
            // initData is null. Any type other than IMAGE is labelled video/mp4.
            val queueData = SendMessageQueueData(
                MediaMessageQueueData(
                    mediaUri = it.image?.url,
                    caption = it.title8?.text,
                    key =MediaUtils2.buildImagePath(it.messageId, viewModel.initData?.conversationId.orEmpty()),
                    contentType = if (it.mediaData == MediaType2.IMAGE) "image/jpeg" else "video/mp4",
                    metadata = it.mediaMetaData,
                    associatedParentMessageId = it.footer?.associatedParentInternalMessageId,
                    processed = it.isMuted
                ),
                messageId = it.messageId,
                replyMessage = replyMessage,
                version = 1,
                message_type = "media_message"
            )

            // The client id falls back to -1 if it was never stored. The sender name is the SDK
            // user name for the chat_v2 template and otherwise the owner name from
            // sendingClientData, which may be null.
            viewModel.repository.saveFailedMessage(
                queueData,
                BasePreferencesManager.getInt("chat_sdk_client_id", -1),
                viewModel.initData?.conversationId?:"",
                ChatCoreManager.getStoredUserId(),
                ChatCoreManager.getChatSdk().getClientName(),
                if (ChatSdkConfig.sessionConfig?.templateType == "chat_v2") ChatCoreManager.getChatSdk().getUserName() else viewModel.sendingClientData?.getOwnerName()

            )

            // Stop the running upload if it belongs to this message, otherwise remember it as pending
            if (viewModel.cacheUpdateStatus.value?.first == it.messageId) {
                // Cancelling with a null cause stops the repository's job without a specific
                // CancellationException.
                viewModel.repository.job?.cancel(null)
            } else {
                viewModel.pendingMessageIds.add(it.messageId)
            }

            // This runs after the check above because that check reads the previous status;
            // setting it first would always take the cancel branch.
            viewModel.cacheUpdateStatus.value = Pair(it.messageId, ChatCoreBaseResponse.error("Manually cancelled"))
        }
    }
}
