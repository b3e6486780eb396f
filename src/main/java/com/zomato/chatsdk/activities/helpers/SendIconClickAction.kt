/*
 * Dispatches a click on the input snippet's icon by its type. The send icon tracks the click and
 * sends the typed message. The audio icon tracks an attachment-type event, then either calls the
 * listener's retry callback or reports an audio recording. Other icon types are ignored.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.curator.AudioSheetFactory
import com.zomato.chatsdk.utils.ChatSdkConfig

class SendIconClickAction(
    private val textMessage: String,
    private val replyData: ReplyData?,
    private val iconType: ChatInputSnippet.InputIconType,
) : (ChatMainWindowFragment) -> Unit {

    override operator fun invoke(mainFragment: ChatMainWindowFragment) {
        when (iconType) {
            ChatInputSnippet.InputIconType.SEND_ICON -> {
                ChatEventTracker.trackEventWithDetails(
                    "CLICKED_SEND_BUTTON"
                )

                // Only bot chats attach the question id of the last Zia message in the chat
                // window; other sender types send with no question id.
                val questionMsgId =
                    if (mainFragment.senderType == ChatType.bot) {
                        mainFragment.chatWindow
                            .getLastZiaMessageQuestionId()
                    } else {
                        null
                    }

                mainFragment.performMessageSend(
                    textMessage,
                    replyData,
                    questionMsgId,
                )
            }

            ChatInputSnippet.InputIconType.AUDIO_ICON -> {
                // True only when an upload config exists and is enabled; a missing config counts
                // as false.
                val isVoiceToText = ChatSdkConfig.uploadConfig?.isEnabled == true
                ChatEventTracker.trackEventWithMap(
                    "CLICKED_ATTACHMENT_TYPE",
                    hashMapOf(
                        "var1" to AttachmentType.AUDIO.name,
                        "source" to "sendButtonAttachmentIcon",
                        "is_voice_to_text" to isVoiceToText.toString()
                    )
                )
                if (isVoiceToText) {
                    mainFragment.listener?.onRetry()
                } else {
                    // Here the text message is passed as the file URL, with freshly built audio
                    // sheet data and no message id.
                    mainFragment.listener?.onAudioRecorded(
                        audioData = AudioSheetFactory.buildAudioSheetData(),
                        fileUrl = textMessage,
                        replyChatData = replyData,
                        messageId = null
                    )
                }
            }

            else -> {}
        }
    }

}
