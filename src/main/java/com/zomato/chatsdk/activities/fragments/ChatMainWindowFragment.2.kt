package com.zomato.chatsdk.activities.fragments

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatMainWindowBridge
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.curator.ChatUiDataFactory
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderViewHolder.HeaderInteraction,
    VideoPlaybackControl,
    ChatViewListener {
    private var listener: ChatWindowListener? = null
    private var viewModel: ChatMainViewModel? = null
    /**
     * Built lazily because it needs requireContext(). Touching it before the fragment is attached
     * throws.
     */
    private val adapterLazy: Lazy<HeaderViewHolder> =
        lazy {
            // The title depends on the chat type decided when the header is first built. Later
            // changes to the type do not rebuild the header.
            val titleText = when (ChatSdkConfig.currentDeterminedChatType) {
                ChatType.chat -> {
                    valueProvider.getMappedString(ChatUiResourceKey.CHAT_TITLE_NEW)
                }

                ChatType.ticket -> {
                    valueProvider.getMappedString(ChatUiResourceKey.TICKET_NUMBER)
                }

                else -> {
                    valueProvider.getMappedString(ChatUiResourceKey.CHAT_TITLE)
                }
            }

            HeaderViewHolder(
                rv = HeaderViewHolder.generateRvComponents(
                    requireContext(),
                    this@ChatMainWindowFragment,
                ),
                adapterParams = HeaderViewHolder.HeaderData(
                    titleTextData = ZTextData.Companion.fromTextData(
                        stylize(
                            TextData(
                                text = titleText,
                                textType = TextType.HEADER_16_SB,
                            ),
                        ),
                    ),
                    closeBtnImage = ChatUiDataFactory.getCloseIconImageZData(
                        SnippetImageType.IMAGE_TYPE_PNG.rawType,
                        ChatUiIconType.CROSS_ICON,
                        null,
                        SnippetImageSize.LARGE,
                        ZColorData.Companion.fromColorData(
                            ColorData(
                                sdkColor = SdkColorState.ICON_PRIMARY_C5.name,
                            ),
                        ),
                    ),
                ),
            )
        }

    private var connectivityHelper: ChatMainWindowBridge? = null

    private var hasAttachment: Boolean = false
    private var isCsatBannerVisible: Boolean = false
    private var isEnabledFlag: Boolean = false
    private var isClosingBannerVisible: Boolean = false
    private var isExpandableBannerVisible: Boolean = false

    private var activeInputSnippet: BaseInputSnippet? = null

    private var senderType: ChatType? = null

    private lateinit var ticketInputSnippet: TicketInputSnippet
    private lateinit var feedbackLayout: FrameLayout
    private lateinit var feedbackRateView: FeedbackRateView
    private lateinit var headerText: ZTextView
    private lateinit var closingBanner: LinearLayout
    private var expandableBanner: ExpandableBanner? = null
    private lateinit var inputLayout: FrameLayout
    private lateinit var chatInputSnippet: ChatInputSnippet

    /**
     * Nested-parent behaviour follows isEnabledFlag, so it stays false until that flag is set.
     */
    override val isNestedParent: Boolean get() = isEnabledFlag

    private fun sendGenericActionable(actions: List<ActionItemData>) {
        performActions(actions, ActionOrigin.GENERIC_ACTIONABLE)
    }

    override fun setErrorContent(errorHeaderModel: ChatHeaderData) {
        val data = ChatUiDataFactory.buildHeaderData(errorHeaderModel)
        // Accessing the lazy value here builds the header if it does not exist yet, so this needs
        // an attached context.
        adapterLazy.value.bind(data)
    }

    private fun setClosingBannerVisible(isVisible: Boolean) {
        // Tracking fires only on a change of state, so repeated calls with the same value log
        // nothing. The flag is updated afterwards so the next call compares against this one.
        if (isClosingBannerVisible != isVisible) {
            ChatEventTracker.trackEventWithDetails(
                if (isVisible) "CLOSING_BANNER_VISIBLE" else "CLOSING_BANNER_GONE"
            )
        }
        isClosingBannerVisible = isVisible
        closingBanner.isVisible = isVisible
        // Until the view model reports loading, the banner is forced gone right after being shown,
        // so the visible state only sticks while loading. The flag and the tracking still record
        // the requested value.
        if (viewModel?.isLoading() == true) return
        closingBanner.isGone = true
    }

    private fun setExpandableBannerVisible(isVisible: Boolean) {
        val trackingMap: HashMap<String, String> = hashMapOf("screen_name" to "chat_screen")
        // The banner's own tracking metadata is merged only when showing, so the "gone" event
        // carries just the screen name.
        if (isVisible) {
            expandableBanner?.getTrackingMetaData()?.let { trackingMetaData ->
                trackingMap.putAll(trackingMetaData)
            }
        }

        if (isExpandableBannerVisible != isVisible) {
            ChatEventTracker.trackEventWithMap(
                eventName = if (isVisible) "EXPANDABLE_BANNER_VISIBLE" else "EXPANDABLE_BANNER_GONE",
                argsMap = trackingMap
            )
        }
        isExpandableBannerVisible = isVisible
        expandableBanner?.isVisible = isVisible
        // Same loading gate as the closing banner: outside loading the banner is hidden again,
        // even though the flag says visible.
        if (viewModel?.isLoading() == true) return
        expandableBanner?.isVisible = false
    }

    override fun onTopicsChanged(topic: Array<String>) {
        viewModel?.onMqttTopicsChanged(topic)
    }

    private fun setCsatBannerVisible(isVisible: Boolean) {
        if (isCsatBannerVisible != isVisible) {
            ChatEventTracker.trackEventWithDetails(
                if (isVisible) "CSAT_BANNER_VISIBLE" else "CSAT_BANNER_GONE",
            )
        }
        isCsatBannerVisible = isVisible
        feedbackLayout.isVisible = isVisible
        feedbackRateView.isVisible = isVisible
        // Both the container and the rate view are hidden together when not loading; hiding only
        // one would leave the other on screen.
        if (viewModel?.isLoading() == true) return
        feedbackLayout.isGone = true
        feedbackRateView.isGone = true
    }

    private fun showCustomReplyBox(data: CustomReplyBoxData?) {
        val oneChatEventsTableBuilder = ChatEventTracker.createOneSupportTable()
        oneChatEventsTableBuilder.eventName = "CUSTOM_REPLY_BOX_ACTION"
        oneChatEventsTableBuilder.componentType = data?.type
        oneChatEventsTableBuilder.componentId = data?.content?.componentId
        oneChatEventsTableBuilder.customReplyBoxEnabled = data?.content?.enabled == true
        ChatEventTracker.postEventTable(
            eventName = "one_support_events",
            oneChatEventsTableBuilder = oneChatEventsTableBuilder,
        )
        viewModel?.customReplyBox?.value = data
        // Only the type "media" selects the ticket snippet. A null data or any other type falls
        // back to the chat snippet.
        activeInputSnippet = if (data?.type == "media") {
            ticketInputSnippet
        } else {
            chatInputSnippet
        }
        // The ticket snippet is enabled here whichever snippet became active.
        ticketInputSnippet.setInputEnabled(true)
        activeInputSnippet?.setInputHintText(ChatSdkConfig.chatTitle)
        connectivityHelper?.let { helper -> activeInputSnippet?.setBaseMessageInputInteraction(helper) }
        val botTypingVisible = data?.content?.enableBotTyping == true
        refreshWindowState(
            ChatWindowState(isBotTypingEnabled = botTypingVisible)
        )
        // The attachment panel counts as visible only when content.enabled is exactly true; null
        // data or null content means hidden.
        val attachmentPanelVisible = (data?.content?.enabled == true)
        if (hasAttachment != attachmentPanelVisible) {
            ChatEventTracker.trackEventWithDetails(
                if (attachmentPanelVisible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE"
            )
        }
        hasAttachment = attachmentPanelVisible
        // Outside loading the input layout is hidden first. The branches below show it again when
        // there are attachments, so only the no-attachment path stays hidden.
        if (viewModel?.isLoading() != true) inputLayout.isGone = true
        if (hasAttachment) {
            if (activeInputSnippet == ticketInputSnippet) {
                inputLayout.isVisible = true
                // Ticketing input snippet visible
                ticketInputSnippet.isVisible = true
                chatInputSnippet.isVisible = false

                ticketInputSnippet.setInputEnabled(true)

                // The list starts empty and gains at most one entry each for camera, library and
                // audio. For example, camera types present, library types empty and audio disabled
                // gives one camera icon. An empty list is still passed on.
                val myAllowedAttachment = mutableListOf<AttachmentIconData>().apply {
                    clear()
                    //Setting Camera Icon
                    data?.content?.cameraConfig?.let { cameraConfig ->
                        if (!cameraConfig.allowedMediaTypes.isNullOrEmpty()) {
                            add(
                                AttachmentIconData(
                                    type = AttachmentType.CAMERA,
                                    iconData = cameraConfig.icon,
                                    null,
                                    mediaIconsConfig = MediaIconsConfig(allowedMediaTypes = cameraConfig.allowedMediaTypes),
                                ),
                            )
                        }
                    }

                    //Setting Library Icon
                    data?.content?.libraryConfig?.let { libraryConfig ->
                        if (!libraryConfig.allowedMediaTypes.isNullOrEmpty()) {
                            add(
                                AttachmentIconData(
                                    type = AttachmentType.LIBRARY,
                                    iconData = libraryConfig.icon,
                                    null,
                                    mediaIconsConfig = MediaIconsConfig(allowedMediaTypes = libraryConfig.allowedMediaTypes),
                                ),
                            )
                        }
                    }

                    //Setting Audio Icon
                    data?.content?.audioConfig?.let { audioConFig ->
                        if (audioConFig.isEnabled == true) {
                            add(
                                AttachmentIconData(
                                    type = AttachmentType.AUDIO,
                                    iconData = audioConFig.icon,
                                    null,
                                ),
                            )
                        }
                    }
                }

                ticketInputSnippet.setAllowedAttachmentIcons(myAllowedAttachment)
                // In the ticket flow a message cannot be sent without media, and the reply button
                // stays hidden.
                ticketInputSnippet.setMediaMandatoryForSendingMessage(true)
                ticketInputSnippet.setReplyButtonVisibilityConfig(false)

                updateBottomPadding("ticketing")
                val oneChatEventsTableBuilder = ChatEventTracker.createOneSupportTable()
                oneChatEventsTableBuilder.eventName = "CUSTOM_REPLY_BOX_VISIBLE"
                oneChatEventsTableBuilder.componentType = "chat"
                oneChatEventsTableBuilder.componentId = data?.content?.componentId
                ChatEventTracker.postEventTable(
                    eventName = "one_support_events",
                    oneChatEventsTableBuilder = oneChatEventsTableBuilder,
                )
            } else {
                // Case of Chat Input Type Custom Reply
                inputLayout.isVisible = true
                //  Chat Input snippet Visible
                ticketInputSnippet.isVisible = false
                chatInputSnippet.isVisible = true

                // The left button shows if any one attachment source is usable: non-empty camera
                // or library types, audio enabled, or pdf enabled. When all are absent it is
                // hidden.
                chatInputSnippet.setLeftButtonVisibility(
                    data?.content?.cameraConfig?.allowedMediaTypes.let { it != null && it.isNotEmpty() }
                        || data?.content?.libraryConfig?.allowedMediaTypes.let { it != null && it.isNotEmpty() }
                        || data?.content?.audioConfig?.isEnabled == true
                        || data?.content?.pdfConfig?.enabled == true,
                )

                // The reference container is cleared and hidden so no earlier quoted content stays
                // in the chat input.
                val chatRefeleRootContainer = chatInputSnippet.referenceRootContainer
                chatRefeleRootContainer?.removeAllViews()
                chatRefeleRootContainer?.isGone = true
                // The right icon follows only the audio flag. A null audio config counts as
                // disabled.
                updateRightIcon(data?.content?.audioConfig?.isEnabled == true)

                updateBottomPadding("chat")
                val oneChatEventsTableBuilder = ChatEventTracker.createOneSupportTable()
                oneChatEventsTableBuilder.eventName = "CUSTOM_REPLY_BOX_VISIBLE"
                oneChatEventsTableBuilder.componentType = "chat_v2"
                oneChatEventsTableBuilder.componentId = data?.content?.componentId
                ChatEventTracker.postEventTable(
                    eventName = "one_support_events",
                    oneChatEventsTableBuilder = oneChatEventsTableBuilder,
                )
            }
        } else {
            // The "gone" event has no component type set, unlike the two "visible" events.
            val oneChatEventsTableBuilder = ChatEventTracker.createOneSupportTable()
            oneChatEventsTableBuilder.eventName = "CUSTOM_REPLY_BOX_GONE"
            oneChatEventsTableBuilder.componentId = data?.content?.componentId
            ChatEventTracker.postEventTable(
                eventName = "one_support_events",
                oneChatEventsTableBuilder = oneChatEventsTableBuilder,
            )
            // All three views are hidden so neither snippet is left showing after the box is
            // turned off.
            inputLayout.isGone = true
            chatInputSnippet.isGone = true
            ticketInputSnippet.isGone = true
        }
    }

    private fun setInputBoxVisible(isVisible: Boolean) {
        // Only track event if visibility actually changed
        if (hasAttachment != isVisible) {
            ChatEventTracker.trackEventWithDetails(
                if (isVisible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE"
            )
        }

        // The keyboard is dismissed before hiding so it does not stay open over a hidden input.
        if (!isVisible) activeInputSnippet?.let { hideKeyboard(context, it) }
        hasAttachment = isVisible

        inputLayout.isVisible = isVisible
        updateBottomPadding(null)

        // The same loading gate as the banners: when not loading, the layout is hidden even after
        // being set visible.
        if (viewModel?.isLoading() != true) inputLayout.isGone = true
        // Attachment options are refreshed only when the sender type is chat, using the latest bot
        // window state, which may be null.
        if (senderType == ChatType.chat) {
            updateAttachmentOptions(viewModel?.botStatusLiveData?.value?.windowState)
        }
        activeInputSnippet?.setInputHintText(ChatSdkConfig.chatTitle)
    }

    companion object
}
