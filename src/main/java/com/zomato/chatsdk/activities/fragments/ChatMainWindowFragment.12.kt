package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.network.response.TypingEventData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.SendMessageCommonData
import com.zomato.chatsdk.repositories.data.SendMessageData
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.isFeatureEnabled
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.text.FormattedTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.setTextData
import java.util.HashMap

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderViewHolder.HeaderInteraction,
    VideoPlaybackControl,
    ChatViewListener {

    companion object {

        const val TAG = "ChatMainWindowFragment"
    }

    lateinit var chatWindow: ChatWindow
    var inputSnippet: BaseInputSnippet? = null
    lateinit var retryLayout: ChatSDKNoContentView
    lateinit var bottomActionBanner: BottomActionBannerSnippet

    var viewModel: ChatMainViewModel? = null
    var chatClosed: Boolean = false
    var actionableBannerVisible: Boolean = false
    var isMediaCaptionFlow: Boolean = false

    val sendMessageHelper by lazy { SendMessageHelper() }

    override fun getPageId(): String = TAG

    fun sendMessage(
        message: String?,
        replyData: ReplyData?,
        selectedQuickReplyPosition: Int?,
        pillData: HashMap<String, Any>?,
        givenInternalMessageId: String?
    ) {
        // A new id is generated on every call, even when givenInternalMessageId is supplied; both
        // are passed on to the send calls.
        val internalMessageId = ChatUtils.generateRandomId()
        // Ticketing chats send the staged media items together with the text.
        if (ChatSdkConfig.inputSnippetConfig?.type == "ticketing") {
            val isEmailBox = ChatSdkConfig.inputSnippetConfig?.isEmailBox ?: false
            // The staged-items path through processNonEmailBox is taken only outside email boxes
            // and outside the media caption flow; those two cases go through sendImages instead.
            if (!isEmailBox && !isMediaCaptionFlow) {
                // A null or empty item list falls through to routeMessage, so plain text still
                // goes out when nothing is staged.
                viewModel?.messageItems?.value?.takeIf { it.isNotEmpty() }?.let { chatItems ->
                    sendMessageHelper.processNonEmailBox(
                        chatItems.toMutableList(),
                        SendMessageCommonData(
                            message,
                            replyData,
                            selectedQuickReplyPosition,
                            givenInternalMessageId
                        )
                    )
                    // Staged items are cleared only after they were handed off, which keeps them
                    // from being sent a second time with the next message.
                    clearChatItems()
                } ?: routeMessage(
                    message = message,
                    internalMessageId = internalMessageId,
                    replyData = replyData,
                    selectedQuickReplyPosition = selectedQuickReplyPosition,
                    givenInternalMessageId = givenInternalMessageId,
                    pillData = pillData
                )
            } else {
                viewModel?.messageItems?.value?.takeIf { it.isNotEmpty() }?.let { chatItems ->
                    viewModel?.sendImages(
                        replyData,
                        selectedQuickReplyPosition,
                        message,
                        givenInternalMessageId,
                        chatItems.toMutableList()
                    )
                    clearChatItems()
                } ?: routeMessage(
                    message = message,
                    internalMessageId = internalMessageId,
                    replyData = replyData,
                    selectedQuickReplyPosition = selectedQuickReplyPosition,
                    givenInternalMessageId = givenInternalMessageId,
                    pillData = pillData
                )
            }
        } else {
            routeMessage(
                message = message,
                internalMessageId = internalMessageId,
                replyData = replyData,
                selectedQuickReplyPosition = selectedQuickReplyPosition,
                givenInternalMessageId = givenInternalMessageId,
                pillData = pillData
            )
        }
    }

    fun routeMessage(
        message: String?,
        internalMessageId: String?,
        replyData: ReplyData?,
        selectedQuickReplyPosition: Int?,
        givenInternalMessageId: String?,
        pillData: HashMap<String, Any>?,
    ) {
        val retryMessages = chatWindow.getFailedMessages()
        // Failed messages are re-sent together with the new one only when the feature is enabled;
        // otherwise they are left in place and the new message takes the caption or text path.
        if (retryMessages.isNotEmpty() && isFeatureEnabled()) {
            viewModel?.processMessages(
                retryMessages,
                SendMessageData(
                    message,
                    internalMessageId,
                    replyData,
                    selectedQuickReplyPosition,
                    givenInternalMessageId,
                    pillData,
                )
            )
        } else if (isMediaCaptionFlow) {
            viewModel?.sendMediaMessages(
                null,
                message,
                internalMessageId,
                replyData,
                givenInternalMessageId,
                selectedQuickReplyPosition
            )
        } else {
            viewModel?.sendTextMessage(
                message,
                internalMessageId,
                replyData,
                selectedQuickReplyPosition,
                givenInternalMessageId,
                pillData,
            )
        }
    }

    override fun onTopicRemoved(jsonString: String?) {
        val mqttPacket = ChatJsonUtils.fromJson(MqttMessageData::class.java, jsonString)
        val messageType = mqttPacket?.type
        // A packet that fails to parse or has no type is tracked with a null or missing type and
        // dropped.
        if (mqttPacket == null || messageType == null) {
            ChatEventTracker.trackEventWithDetails("UNSUPPORTED_MQTT_EVENT", messageType)
            return
        }
        when (messageType) {
            "updateMessage" -> handleUpdateMessage(mqttPacket.data)
            "actions" -> (mqttPacket.data as? List<*>)
                ?.filterIsInstance<ChatAction>()
                ?.let { sendGenericActionable(this, it) }

            "session" -> (mqttPacket.data as? SessionInfo)?.let { viewModel?.processSession(it) }
            "message" -> {
                (mqttPacket.data as? MessageBody)?.let { messageBody ->
                    handleMessage(messageBody)
                    // The received bubble is reported after it is handled, with both the server
                    // and the internal message id in the metadata.
                    ChatEventTracker.reportException(
                        event = ChatEventTracker.createUnifiedChatTable().apply {
                            eventName = "MQTT_MESSAGE_BUBBLE_RECEIVED"
                            metaData = ChatJumboEventMetadata(
                                messagePath = ChatCoreManager.chatCoreData.className,
                                eventMessageId = messageBody.messageId,
                                messageId = messageBody.internalMessageId,
                            ).toMap(null)
                        }
                    )
                }
            }

            "custom" -> handleCustomType(mqttPacket.data)
            "typingEvents" -> (mqttPacket.data as? TypingEventData)?.let { typing ->
                val snippet = inputSnippet
                // Typing is shown only when the feature is on, the chat is open, an input snippet
                // exists, the input is not blocked, and the event is not from the current user.
                if (ChatSdkConfig.typingEventsEnabled &&
                    !chatClosed &&
                    snippet != null &&
                    snippet.inputBlockerView?.visibility != View.VISIBLE &&
                    !ChatUtils.isOwnMessage(typing.senderType, typing.senderId)
                ) {
                    val typingType = typing.eventType
                    if (typingType == "start") {
                        // Only the first space-separated word of the sender name is shown; a null
                        // name yields the text "null" in the label.
                        val concatenatedSenderNames = typing.senderName?.split(' ')?.first()
                        // The markup wraps the localized "is typing" string in a regular-300 style
                        // while the name keeps the default style.
                        val typingText = "$concatenatedSenderNames <regular-300|" +
                            "${ChatSdkInitializer.application.getString(R.string.chat_sdk_is_typing)}>"
                        val textData = TextData(typingText, maxLines = 1, textAlignment = 2)
                        // Any pending hide is cancelled first so a new start event restarts the
                        // timeout instead of being cut short by an older one.
                        snippet.removeCallbacks(snippet.hideTypingRunnable)
                        snippet.typingTextView.setTextData(
                            FormattedTextData.create(
                                23,
                                textData,
                                textColorAttr = R.attr.color_text_tertiary,
                                textColorRes = R.color.sushi_grey_600
                            )
                        )
                        snippet.typingContainer?.visibility = View.VISIBLE
                        // The indicator hides itself again after the timeout.
                        snippet.postDelayed(snippet.hideTypingRunnable, snippet.typingIndicatorTimeout)
                    } else if (typingType == "end") {
                        // An end event hides the indicator at once without cancelling the pending
                        // hide runnable.
                        snippet.typingContainer?.visibility = View.GONE
                    }
                }
            }

            "callbackSession" -> {
            }

            "callbackUnreadMessage" -> {
            }

            "callbackAgainButton" -> {
            }

            "blueTickMessages" -> {
                (mqttPacket.data as? BlueTickMessage)?.internalMessageId?.let {
                    // Blue-tick packets carry only an internal id, and nothing is updated when it
                    // is null.
                    updateMessageStatus(null, true, it, false)
                }
            }

            "event" -> {
            }

            else -> {
                // Types that are known but ignored have empty branches above, so only truly
                // unknown types reach this tracking call.
                ChatEventTracker.trackEventWithDetails(
                    "UNSUPPORTED_MQTT_EVENT",
                    mqttPacket.type,
                )
            }
        }
    }

    private fun handleUpdateMessage(mqttMessageBody: Any?) {
        val messageBody = mqttMessageBody as? MessageBody ?: return
        // An update without a messageId cannot be matched to a bubble and is dropped.
        val messageItem = messageBody.messageId ?: return
        chatWindow.updateMessageBody(
            messageItem,
            viewModel?.messageParser?.parseMqttMessage(messageBody)?.data
        )
    }

    private fun handleCustomType(message: Any?) {
        val chatRes = message as? ChatCoreResponse ?: return
        // Messages are handled before session and actions are applied, keeping the order in which
        // they arrive in the response.
        chatRes.messages?.forEach {
            handleMessage(it)
        }
        chatRes.session?.let { viewModel?.processSession(it) }
        chatRes.actions?.let { sendGenericActionable(this, it) }
    }

    override fun showRetryScreen(
        shouldBeLoaded: Boolean,
        isShown: Boolean,
    ) {
        // The interface's default behaviour is chosen explicitly, which is needed because more
        // than one supertype declares this method.
        super<ChatActivityView>.showRetryScreen(shouldBeLoaded, isShown)
    }

    override fun sendMedia(sendMediaData: SendMediaData) {
        viewModel?.let { vm ->
            val mediaItems = sendMediaData.mediaItems
            val commonData = sendMediaData.commonData
            // A missing caption is sent as an empty string rather than null.
            val message = commonData?.message ?: ""
            val replyData = commonData?.replyData
            val givenInternalMessageId = commonData?.givenInternalMessageId
            vm.sendMediaItems(
                replyData,
                commonData?.selectedQuickReplyPosition,
                message,
                givenInternalMessageId,
                mediaItems
            )
        }
    }

    override fun setRetryProgressBarVisibility(isVisible: Boolean) {
        retryLayout.setProgressBarVisibility(isVisible)
    }

    fun setActionableBannerVisibility(show: Boolean, isVisible: Boolean = false) {
        // Tracking fires only when the requested state differs from the cached flag, which makes
        // repeated calls with the same value silent.
        if (actionableBannerVisible != show) {
            ChatEventTracker.trackScreen(
                if (show) "ACTIONABLE_BANNER_VISIBLE" else "ACTIONABLE_BANNER_GONE",
                mapOf("actionableBannerType" to (bottomActionBanner.tag as? String).toString())
            )
        }
        // The cached flag only changes when isVisible is true, so a call with the default leaves
        // actionableBannerVisible untouched and the same transition can be tracked again on the
        // next call.
        if (isVisible) actionableBannerVisible = show
        bottomActionBanner.visibility = if (show) View.VISIBLE else View.GONE
        // Any value other than true from isLoading, including a null viewModel, hides the banner
        // after it was just shown, so this check must stay after the visibility assignment above.
        if (viewModel?.isLoading() != true) {
            bottomActionBanner.visibility = View.GONE
        }
    }
}
