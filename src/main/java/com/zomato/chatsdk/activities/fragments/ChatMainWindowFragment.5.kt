package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BubbleEvent
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.CollectionData4
import com.zomato.chatsdk.chatuikit.helpers.formatTime
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.text.TextData2

class ChatMainWindowFragment : ImagePreviewBaseFragment(), ChatActivityView,
    MqttSubscriber, HeaderViewHolder.HeaderInteraction, VideoPlaybackControl,
    ChatViewListener {
    private var viewModel: ChatMainViewModel? = null
    private var senderType: ChatType? = null
    private lateinit var chatWindow: ChatWindow
    private lateinit var chatFormLayout: LinearLayout
    private lateinit var retryLayout: ChatSDKNoContentView
    private lateinit var errorStateBanner: ErrorStateBannerView
    private lateinit var restartChatProgressBar: ProgressBar
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var quickPills: QuickPillsSnippet
    private lateinit var feedbackLayout: FrameLayout
    private lateinit var feedbackRateView: FeedbackRateView
    private lateinit var restartChatBanner: FrameLayout
    private lateinit var closingBanner: LinearLayout
    private lateinit var bottomActionBanner: BottomActionBannerSnippet
    private lateinit var topInfoBanner: TopInfoBannerSnippet
    private var expandableBanner: ExpandableBanner? = null
    private lateinit var inputLayout: FrameLayout
    private lateinit var chatInputSnippet: ChatInputSnippet

    private var botConfig: FileUploadActionContent? = null

    companion object

    private fun updateAttachmentOptions(state: ChatWindowState?) {
        val showLeftButton =
            if (state == null || state.overridenConfigs == null) {
                // Without overrides, an option counts when the global config enables it and the
                // state does not disable it; a null state disables nothing.
                val hasCamera = ChatSdkConfig.cameraButton?.getChatItems()?.isNotEmpty() == true && state?.disableCamera != true
                val hasAudio = ChatSdkConfig.audioAction?.isAudioEnabled == true && state?.disableAudio != true
                val hasLocation = ChatSdkConfig.locationConfig?.isEnabled == true && state?.disableLocation != true
                val hasContact = ChatSdkConfig.contactButton?.isEnabled == true && state?.disableContact != true
                val hasGallery = ChatSdkConfig.libraryButton?.getChatItems()?.isNotEmpty() == true && state?.disableGallery != true

                hasCamera || hasAudio || hasLocation || hasContact || hasGallery
            } else {
                // An explicit false override enables the option, null falls back to the global config
                val overridenConfigs = state.overridenConfigs
                // With overrides present, an option counts only if its override is false, or is
                // null and the global config enables it; the per-state disable flags are not
                // consulted here.
                val hasCamera = overridenConfigs?.disableCamera == false ||
                    (overridenConfigs?.disableCamera == null && ChatSdkConfig.cameraButton?.getChatItems()?.isNotEmpty() == true)
                val hasGallery = overridenConfigs?.disableGallery == false ||
                    (overridenConfigs?.disableGallery == null && ChatSdkConfig.libraryButton?.getChatItems()?.isNotEmpty() == true)
                val hasAudio = overridenConfigs?.disableAudio == false ||
                    (overridenConfigs?.disableAudio == null && ChatSdkConfig.audioAction?.isAudioEnabled == true)
                val hasLocation = overridenConfigs?.disableLocation == false ||
                    (overridenConfigs?.disableLocation == null && ChatSdkConfig.locationConfig?.isEnabled == true)
                val hasContact = overridenConfigs?.disableContact == false ||
                    (overridenConfigs?.disableContact == null && ChatSdkConfig.contactButton?.isEnabled == true)
                // Permission is counted only on this branch, so the left button can show for
                // permission alone when overrides exist but never without them.
                val hasPermission = overridenConfigs?.disablePermission == false ||
                    (overridenConfigs?.disablePermission == null && ChatSdkConfig.permissionConfig?.isPermissionEnabled == true)
                hasCamera || hasAudio || hasLocation || hasContact || hasGallery || hasPermission
            }
        chatInputSnippet.setLeftButtonVisibility(showLeftButton)
        val items = ArrayList<AttachmentIconData>()
        // Icons follow the order of ChatSdkConfig.chatItems. A true disable from either the
        // override or the state drops the icon, so an override of false cannot bring back an icon
        // the state disables.
        ChatSdkConfig.chatItems?.forEach {
            when (it.type) {
                "camera" -> {
                    if (state?.overridenConfigs?.disableCamera == true || state?.disableCamera == true) {
                        return@forEach
                    }
                    items.add(AttachmentIconData(AttachmentType.CAMERA, it.icon, null))
                }
                "gallery" -> {
                    if (state?.overridenConfigs?.disableGallery == true || state?.disableGallery == true) {
                        return@forEach
                    }
                    items.add(AttachmentIconData(AttachmentType.LIBRARY, it.icon, null))
                }
                "audio" -> {
                    if (state?.overridenConfigs?.disableAudio == true || state?.disableAudio == true) {
                        return@forEach
                    }
                    items.add(AttachmentIconData(AttachmentType.AUDIO, it.icon, null))
                }
                "location" -> {
                    if (state?.overridenConfigs?.disableLocation == true || state?.disableLocation == true) {
                        return@forEach
                    }
                    items.add(AttachmentIconData(AttachmentType.LOCATION, it.icon, null))
                }
                else -> ChatEventTracker.trackEventWithDetails("UNKNOWN_PREVIEW_ATTACHMENT_ICON", it.type)
            }
        }
        chatInputSnippet.updateAttachmentIconsList(items)
        // Only the state's disableAudio flag is passed here, not the override.
        updateRightIcon(state?.disableAudio != true)
    }

    /**
     * With a message body, the bubble is re-curated and replaced wholesale. Without one, content
     * is applied to the bubble as its sender id, and a timestamp replaces the bubble's text with
     * the formatted time.
     */
    private fun updateMessage(messageId: String, content: String?, timestamp: Long?, message: MessageBody?) {
        val messageData: CollectionData4?
        if (message != null) {
            messageData = viewModel?.curator?.curateMessage(message)?.collectionData
            chatWindow.updateMessageBody(messageId, messageData)
        } else {
            content?.let { senderId ->
                (chatWindow.findMessageById(messageId)?.second as ChatBubbleData2?)?.setSenderId(senderId)
            }
            timestamp?.let {
                val time = formatTime(it)
                val labelText = TextData2(
                    time,
                    ChatSdkConfig.chatMeta?.messaging?.outgoingMessage?.timeLabelColor,
                    minLines = 1,
                    maxLines = 2
                )
                val bubbleData = chatWindow.findMessageById(messageId)
                if (bubbleData != null) {
                    (bubbleData.second as ChatBubbleData2).run {
                        setMessageText(labelText)
                        this.timestamp = it
                    }
                    // The UPDATE_MESSAGE_BODY payload lets the adapter rebind only the changed
                    // part of the item at that position.
                    chatWindow.universalAdapter?.notifyItemChanged(bubbleData.first, BubbleEvent.UPDATE_MESSAGE_BODY)
                }
            }
        }
        // Content runs on both branches: it is stored in the repository and passed to the status
        // update. With a message body, the status is flagged pending when deliveryStatus is
        // "awaiting".
        content?.let {
            viewModel?.repository?.updateMessageContent(messageId, it)
            updateMessageStatus(messageId, false, it, message?.deliveryStatus == "awaiting")
        }
    }

    /**
     * Every chat view is hidden whatever the argument; the flag only chooses whether the app bar
     * shows and whether the full-screen progress bar shows in its place. True gives app bar gone
     * and progress visible, false the reverse.
     */
    private fun setChatContentVisible(hideContent: Boolean) {
        appBarLayout.visibility = if (hideContent) View.GONE else View.VISIBLE
        chatWindow.visibility = View.GONE
        inputLayout.visibility = View.GONE
        setProgressBarVisibility(if (!hideContent) View.GONE else View.VISIBLE)
        feedbackLayout.visibility = View.GONE
        feedbackRateView.visibility = View.GONE
        restartChatBanner.visibility = View.GONE
        restartChatProgressBar.visibility = View.GONE
        errorStateBanner.visibility = View.GONE
        bottomActionBanner.visibility = View.GONE
        topInfoBanner.visibility = View.GONE
        closingBanner.visibility = View.GONE
        quickPills.visibility = View.GONE
        expandableBanner?.visibility = View.GONE
        chatFormLayout.visibility = View.GONE
    }

    /**
     * The current list is cleared in place and the same instance is published again through m(),
     * so observers receive an emptied list. A null value is passed on as null.
     */
    fun clearChatItems() {
        viewModel?.messageItems?.value.apply {
            (this as MutableList<*>?)?.clear()
        }.also { viewModel?.messageItems?.m(it) }
    }

    /**
     * For bot chats the upload timeout comes from the bot's maxDuration, falling back to the
     * global upload timeout when the bot config or its value is null. Other chat types always use
     * the global value.
     */
    private fun getInitialTimeout(): Long =
        if (senderType == ChatType.bot) {
            val botTimeout = botConfig?.maxDuration
            botTimeout ?: ChatSdkConfig.uploadTimeoutMs
        } else {
            ChatSdkConfig.uploadTimeoutMs
        }

    /**
     * Retry delay follows the same rule, using the bot's minDuration before the global retry
     * delay.
     */
    private fun getRetryTimeout(): Long =
        if (senderType == ChatType.bot) {
            val delayTimeout = botConfig?.minDuration
            delayTimeout ?: ChatSdkConfig.uploadRetryDelayMs
        } else {
            ChatSdkConfig.uploadRetryDelayMs
        }

    fun getChatSessionId(): String? = viewModel?.initData?.conversationId

    override fun setNoContentViewData(data: ChatSDKNoContentViewData) {
        retryLayout.setData(data)
    }

    /**
     * Returns null for every chat type but bot.
     */
    fun getLastBotMessage(): CarouselBubbleData? {
        if (senderType == ChatType.bot) {
            return chatWindow.getLastZiaMessage()
        }
        return null
    }

    override fun getAppBarLayout(): AppBarLayout {
        return appBarLayout
    }
}
