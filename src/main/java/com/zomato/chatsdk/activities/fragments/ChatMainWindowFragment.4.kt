package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtilsKt
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderViewHolder.HeaderInteraction,
    VideoPlaybackControl,
    ChatViewListener {

    var viewModel: ChatMainViewModel? = null
    var listener: ChatWindowListener? = null

    lateinit var chatWindow: ChatWindow
    lateinit var retryLayout: ChatSDKNoContentView
    var errorStateVisible: Boolean = false
    var errorStateProgressVisible: Boolean = false
    lateinit var errorStateBannerProgressBar: ProgressBar
    lateinit var errorStateBanner: ErrorStateBannerView
    lateinit var restartChatLink: ZTextView
    lateinit var restartChatProgressBar: ProgressBar
    var isTopInfoBannerVisible: Boolean = false
    lateinit var topInfoBanner: TopInfoBannerSnippet
    var inputSnippet: BaseInputSnippet? = null
    lateinit var inputLayout: FrameLayout
    var senderType: ChatType? = null

    companion object

    override fun getNoContentView(): ChatSDKNoContentView {
        return retryLayout
    }

    override fun onMediaClosed() {

    }

    override fun isLoaderVisible(): Boolean {
        // Loader visibility is read from the retry layout's progress bar.
        return retryLayout.getProgressBarVisibility()
    }

    fun shouldDisplayItem(item: ChatBubbleData2): Boolean {
        // Highlighted items are always excluded, whatever their sender side.
        if (item.getIsHighlighted() == true) {
            return false
        }

        // Zia bubbles are never shown when senderType is not bot, including when it is null.
        if (item.senderInfo.senderSide == ChatSide.ZIA_SENDER) {
            return if (senderType == ChatType.bot) {
                // While the footer ttl has not passed, the bubble stays hidden. An expired or null
                // ttl falls through to the parent check below.
                val isNotExpired = MediaUtils2.isNotAfter(item.footer?.ttl)
                if (isNotExpired == true) {
                    false
                } else {
                    val adapter = chatWindow.universalAdapter
                    if (adapter != null) {
                        // Walk back from the newest item to the latest bot bubble
                        for (itr in adapter.items.size downTo 0) {
                            // The item is read again through the nullable adapter property.
                            // Positions that hold no ZiaBaseChatBubbleData give null and are
                            // skipped.
                            val itemData: ZiaBaseChatBubbleData? =
                                chatWindow.universalAdapter?.getItem(itr) as? ZiaBaseChatBubbleData
                            itemData?.let {
                                // The loop returns on the first bubble it finds, so only the
                                // newest Zia bubble decides. The item is shown only if its footer
                                // names that bubble as its parent.
                                return item.footer?.associatedParentInternalMessageId == it.internalMessageId
                            }
                        }
                    }
                    false
                }
            } else {
                false
            }
        } else if (item.senderInfo.senderSide == ChatSide.SENDER && inputLayout.visibility != View.VISIBLE) {
            return false
        }
        return true
    }

    override fun onItemClicked(item: Any, anchorView: WeakReference<View>) {
        ChatViewUtilsKt.hideKeyboard(context, requireView())
        (item as? ChatAction)?.let { action ->
            ChatEventTracker.trackEventWithMap(
                "HEADER_RIGHT_ICON_CLICKED",
                ChatJsonUtils.buildActionMap(action)
            )
            action.actionData.let { data ->
                if (data is ChatPopupMenuData) {
                    data
                } else {
                    null
                }
            }?.apply {
                // The clicked view is attached to popup menu data so the menu can anchor to it.
                this.anchorView = anchorView
            }
            // NO_PROGRESS is passed as the origin for actions started from the header.
            performActions(listOf(action), ActionOrigin.NO_PROGRESS)
        } ?: listener?.onChatClosed()
    }

    fun updateSwitchParticipant(
        ownerId: Int?,
        participantText: TextData2?,
        ownerText: TextData2?,
    ) {
        // Client data is replaced on every call, even when the participant text is blank.
        viewModel?.sendingClientData = SendingMessageClientData(ownerId, ownerText?.text)
        participantText?.text?.let {
            // Null or blank participant text removes the switch participant data from the input
            // snippet.
            if (it.isNotBlank()) {
                inputSnippet?.setSwitchParticipantData(participantText)
                return
            }
        }
        inputSnippet?.removeSwitchParticipantData()
    }

    fun setErrorStateBannerVisible(visible: Boolean) {
        errorStateVisible = visible
        errorStateBanner.visibility = if (visible) View.VISIBLE else View.GONE
        // The requested state is kept in errorStateVisible. The banner stays GONE while the view
        // model is null or shouldShowBanners() is not true.
        if (viewModel?.shouldShowBanners() != true)
            errorStateBanner.visibility = View.GONE
    }

    fun setErrorStateBannerProgressVisible(visible: Boolean) {
        errorStateProgressVisible = visible
        errorStateBannerProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        // The progress bar follows the same banner gate as the error banner.
        if (viewModel?.shouldShowBanners() != true)
            errorStateBannerProgressBar.visibility = View.GONE
    }

    fun setRestartChatLoading(loading: Boolean) {
        if (loading) {
            restartChatLink.visibility = View.GONE
            restartChatProgressBar.visibility = View.VISIBLE
            // The indeterminate drawable is tinted with the accent colour using SRC_ATOP. This
            // only happens while loading starts.
            restartChatProgressBar.indeterminateDrawable?.let { drawable ->
                val color = ChatUiKitAccessor.zToolkitColorProvider.getAccentColor(context)
                drawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color,
                        BlendModeCompat.SRC_ATOP
                    )
                )
            }
        } else {
            restartChatLink.visibility = View.VISIBLE
            restartChatProgressBar.visibility = View.GONE
        }
    }

    override fun showNoContentView() {
        // Showing the no-content view here only hides the loader.
        updateLoaderVisibility(false)
    }

    fun updateTopInfoBanner(visible: Boolean) {
        // The event is tracked only when visibility actually changes. Null banner fields are sent
        // as the string "null".
        if (isTopInfoBannerVisible != visible) {
            ChatEventTracker.trackEventWithMap(
                when (visible) {
                    true -> "TOP_INFO_BANNER_VISIBLE"
                    else -> "TOP_INFO_BANNER_GONE"
                },
                mapOf(
                    Pair("banner_id", topInfoBanner.bannerData?.id.toString()),
                    Pair("message", topInfoBanner.bannerData?.message?.text.toString()),
                    Pair(
                        "backgroundColor",
                        topInfoBanner.bannerData?.backgroundColor?.type.toString()
                    )
                )
            )
        }

        // The requested visibility is recorded before the banner gate. A later call can then
        // compare against what was asked for, not what is shown.
        isTopInfoBannerVisible = visible
        topInfoBanner.visibility = if (visible) View.VISIBLE else View.GONE

        if (viewModel?.shouldShowBanners() != true) {
            topInfoBanner.visibility = View.GONE
        }
    }

    fun handleMessageUpdate(messageData: MessageBody) {
        // A message without a message id or a session id is dropped with no update.
        if (messageData.getMessageId() == null || messageData.sessionId == null)
            return
        val messageId: String = messageData.getMessageId()!!
        val sessionId: String = messageData.sessionId!!

        // The session id is stored on the repository before the lookups, so the repository calls
        // below see it.
        viewModel?.repository?.sessionId = sessionId

        // A message already in the cache or already in the window is updated in place. Anything
        // else is appended as a new message. The order is body first, then the id mapping, then
        // the delivery status.
        if (viewModel?.repository?.messageCache?.hasMessage(messageId) == true
            || chatWindow.findMessageById(messageId) != null
        ) {
            chatWindow.updateMessageBody(
                messageId,
                viewModel?.messageParser?.parse(messageData)?.chatMessage
            )
            viewModel?.repository?.updateMessageId(messageId, sessionId)
            updateMessageStatus(
                messageData.getMessageId(),
                messageData.isSeen == true,
                sessionId,
                messageData.status == "awaiting"
            )
        } else {
            viewModel?.addNewMessage(messageData)
        }
    }

    fun handleMessage(messageData: MessageBody) {
        // The delay is in milliseconds. The coroutine runs on Main, so the delayed update still
        // touches views on the main thread. With no delay the update runs at once.
        messageData.delay?.let { delayMillis ->
            val longValue = delayMillis.toLong()
            l0.f0(this).launch(Dispatchers.Main) {
                delay(longValue)
                handleMessageUpdate(messageData)
            }
        } ?: handleMessageUpdate(messageData)
    }

    fun updateMessageStatus(
        messageId: String?,
        isSeen: Boolean,
        sessionId: String,
        isFailed: Boolean,
    ) {
        // Precedence is failed, then seen, then a refresh of the bubble's current status.
        if (isFailed) {
            chatWindow.updateDeliveryStatusByInternalId(
                sessionId,
                DeliveryStatus2.FAILED,
                ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.FAILED)
            )
        } else if (isSeen) {
            chatWindow.updateDeliveryStatusByInternalId(
                sessionId,
                DeliveryStatus2.READ,
                ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.READ)
            )
        } else {
            // This lookup uses the session id as the internal id. SENT and DELIVERED are reapplied
            // so their colour is refreshed. Any other state is left as it is.
            val pair = chatWindow.findMessageByInternalId(sessionId)
            if (pair != null) {
                when (pair.second.interactionHelper) {
                    DeliveryStatus2.SENT -> chatWindow.updateDeliveryStatusByInternalId(
                        sessionId,
                        DeliveryStatus2.SENT,
                        ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.SENT)
                    )
                    DeliveryStatus2.DELIVERED -> chatWindow.updateDeliveryStatusByInternalId(
                        sessionId,
                        DeliveryStatus2.DELIVERED,
                        ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.DELIVERED)
                    )
                    else -> Unit
                }
            } else {
                // When no bubble matches the internal id, the server message id is tried. A null
                // messageId leaves everything unchanged.
                messageId?.let {
                    chatWindow.findMessageById(it)?.let { found ->
                        when (found.second.interactionHelper) {
                            DeliveryStatus2.SENT -> chatWindow.updateDeliveryStatus(
                                messageId,
                                DeliveryStatus2.SENT,
                                ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.SENT)
                            )
                            DeliveryStatus2.DELIVERED -> chatWindow.updateDeliveryStatus(
                                messageId,
                                DeliveryStatus2.DELIVERED,
                                ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.DELIVERED)
                            )
                            else -> Unit
                        }

                    } ?: kotlin.run {
                        chatWindow.findMessageById(messageId)?.let { retried ->
                            if (retried.second.interactionHelper == DeliveryStatus2.FAILED) {
                                chatWindow.updateDeliveryStatus(
                                    messageId,
                                    DeliveryStatus2.SENT,
                                    ChatBubbleColors.getDeliveryStatusColor(DeliveryStatus2.SENT)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
