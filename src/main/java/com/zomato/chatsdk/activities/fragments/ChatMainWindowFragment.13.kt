package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.activities.ActionInputBottomSheetType1Data
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.TextInputBottomSheetData
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.mqtt.MqttSubscriber
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import java.util.ArrayList

class ChatMainWindowFragment : ImagePreviewBaseFragment(), ChatActivityView, MqttSubscriber, HeaderViewHolder.HeaderInteraction, VideoPlaybackControl, ChatViewListener{

    lateinit var chatWindow: ChatWindow
    lateinit var chatInputSnippet: ChatInputSnippet
    lateinit var chatFormLayout: LinearLayout
    var viewModel: ChatMainViewModel? = null
    var chatFormHelper : ChatFormSheet? = null
    var hasMessageText = false
    var hasAttachment = false
    var isEnabledFlag = false
    var baseInputSnippet: BaseInputSnippet? = null

    fun setChatFormVisibility(enable: Boolean) {
        // The requested state is stored even when the form ends up hidden below.
        isEnabledFlag = enable
        // The form shows only when enabling is requested and the helper reports expanded; a null
        // helper counts as collapsed.
        val visible = enable && chatFormHelper?.isExpanded == true
        chatFormLayout.visibility = if (visible) View.VISIBLE else View.GONE

        // Runs after the expanded check, so a missing view model or one whose isLoading() returns
        // false always hides the form, even when enabled and expanded.
        if (viewModel == null || viewModel?.isLoading() == false) {
            chatFormLayout.visibility = View.GONE
        }
    }

    fun updateRightIcon(hasMessageText: Boolean) {
        // The audio icon needs message text plus audio actions or uploads enabled; with no text,
        // or both disabled or null, the send icon is used.
        val showAudioWhenTextEmpty = hasMessageText && (ChatSdkConfig.audioAction.enabled == true || ChatSdkConfig.uploadConfig?.enabled == true)
        // Null-safe, so the icon on chatInputSnippet is still set when no base snippet is
        // attached.
        baseInputSnippet?.setAudioWhenTextFieldEmpty(showAudioWhenTextEmpty)
        chatInputSnippet.setRightIconType(if (showAudioWhenTextEmpty) ChatInputSnippet.InputIconType.AUDIO_ICON else ChatInputSnippet.InputIconType.SEND_ICON)
    }

    fun updateBottomPadding(inputSnippetType:String? = null) {
        // An explicit argument wins over the session's configured snippet type; both may be null,
        // which keeps the padding only when there is no text and no attachment.
        val snippetType = inputSnippetType ?: ChatSdkConfig.sessionConfig?.inputSnippetType
        // Ticketing input always keeps the bottom padding
        chatWindow.setBottomPadding(snippetType == "ticketing" || !hasMessageText && !hasAttachment)
    }

    /**
     * Extends DismissListener, so an implementer also receives its dismiss callbacks.
     */
    interface ChatWindowListener :DismissListener {
        fun onChatClosed()
        fun onErrorShown(errorCode: Int?, buttonText: String, buttonAction: String)
        fun onFormAction(formActionData: TextInputBottomSheetData)
        fun onTextSubmitted(messageText: String, replyChatData: ReplyData, messageId: Int?)
        fun onAudioRecorded(audioData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetData, fileUrl: String, replyChatData: ReplyData, messageId: Int?)
        fun onImagesChosen(imageSource: ImagePreviewFragment.ImageSource, maxImageCount: Int, attachSelectedCount: Int, capturedImagePath: ArrayList<String>, caption: String, replyChatData: ReplyData, id: Int?, mediaType: ChatMediaChooseType, fileSize: Long, videoDuration: Long)
        fun onAttachmentSelected(item: ActionInputBottomSheetType1Data)
        fun onOptionSelected(action: ItemSelectionV2ChatAction?, value: String, text: String)
        fun onItemClicked(item: ChatBubbleData2)
        fun onStatusChanged(status: Int)
        fun onUploadProgress(chatData: ChatBubbleData2, progress: Float)
        fun onMessageRetry(formBottomSheet: FormBottomSheetData)
        fun onMessageSent(formBottomSheet: FormBottomSheetData)
        fun onRetry()
        fun onCustomReplyBoxSubmit(
            customData: String,
            replyChatData: ReplyData,
            windowConfig: ChatWindowState,
            replyBoxContent: CustomReplyBoxContent
        )
    }
}
