package com.zomato.chatsdk.activities.fragments

import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.utils.dynamicfeatures.SharedHelpers
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.activities.helpers.ChatMainWindowBridge
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.BubbleEvent
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.RetryStateFactory
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.isFeatureEnabled
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.FlowLayout
import java.util.UUID

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderViewHolder.HeaderInteraction,
    VideoPlaybackControl,
    ChatViewListener {
    /**
     * Inflating attaches the header into the toolbar (attachToRoot is true), so it needs
     * appbarLayoutToolBar set and must run only once, which the lazy ensures.
     */
    val adapterLazy =
        lazy {
            val view =
                LayoutInflater.from(context).inflate(R.layout.layout_header_type1, appbarLayoutToolBar, true)
            HeaderViewHolder(view, this@ChatMainWindowFragment)
        }
    val pendingItems = ArrayList<Any>()
    lateinit var baseInputSnippet: BaseInputSnippet
    /**
     * A fresh random id is made for each fragment instance, so it differs after recreation.
     */
    val chatId: String = UUID.randomUUID().toString()

    var counterX: Int = 0

    lateinit var chatFormHelper: ChatFormSheet

    lateinit var ticketInputSnippet: TicketInputSnippet

    lateinit var chatWindow: ChatWindow

    lateinit var chatRootLayout: LinearLayout
    lateinit var noContentView: ChatSDKNoContentView
    lateinit var progressBar: ProgressBar
    lateinit var paginationProgressBar: ProgressBar
    lateinit var errorStateBannerView: ErrorStateBannerView
    lateinit var flowLayout: FlowLayout
    lateinit var headerTitle: ZTextView
    lateinit var headerSubtitle: ZTextView
    lateinit var headerProgressBar: ProgressBar
    lateinit var headerContainer: LinearLayout
    lateinit var footerTextView: ZTextView
    lateinit var headerIcon: ZIconFontTextView
    lateinit var appbarLayoutToolBar: Toolbar
    lateinit var bottomContainer: LinearLayout
    lateinit var appBarLayout: AppBarLayout
    lateinit var actionIcon: ZIconFontTextView
    lateinit var quickPillsSnippet: QuickPillsSnippet
    lateinit var feedbackContainer: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var questionView: ZTextView
    lateinit var overlayContainer: FrameLayout
    lateinit var buttonContainer: LinearLayout
    lateinit var bottomMessageText: ZTextView
    lateinit var primaryButton: ZButton
    lateinit var secondaryButton: ZButton
    lateinit var bottomActionBannerSnippet: BottomActionBannerSnippet
    lateinit var topInfoBannerSnippet: TopInfoBannerSnippet
    lateinit var expandableBanner: ExpandableBanner
    lateinit var feedbackProgressView: FrameLayout
    lateinit var feedbackSubmitProgressBar: ProgressBar
    lateinit var closingBannerView: ClosingBannerViewType1
    lateinit var inputContainer: FrameLayout
    lateinit var chatInputSnippet: ChatInputSnippet

    var connectivityHelper: ChatMainWindowBridge? = null
    var senderType: ChatType? = null
    var botConfig: FileUploadActionContent? = null
    var chatItemData: ZiaInteractiveChildData? = null

    val lifecycleObserver = ZChatFragmentLifecycleObserver()

    var listener: ChatWindowListener? = null
    var viewModel: ChatMainViewModel? = null
    var hasAttachment = false
    var hasMessageText = false
    var isCsatBannerVisible = false
    var isEnabledFlag = false
    var errorStateVisible = false
    var errorStateProgressVisible = false
    var actionableBannerVisible = false
    var isFlagM = false
    var isClosingBannerVisible = false
    var chatClosed = false
    var isExpandableBannerVisible = false
    var isFlagW = false

    val closingBannerListener =
        object : ClosingBannerViewType1.ButtonClickListener {
            // Only actions that are a ChatAction are sent; other actions on the button are
            // ignored.
            override fun onButtonClicked(actionableButton: ActionableButton) {
                (actionableButton.action as? ChatAction)?.let {
                    sendGenericActionable(listOf(it))
                }
            }
        }

    val sendMessageHelper by lazy { SendMessageHelper(this) }

    val TAG = "ChatMainWindowFragment"

    companion object {
        @JvmStatic
        fun retryFailedMessages(fragment: ChatMainWindowFragment) {
            // Does nothing unless the feature check passes. With failed messages present the
            // disabled banner is shown instead of refreshing; with none the chat is reloaded. The
            // failed count is updated in both cases, including zero.
            if (!isFeatureEnabled()) return
            val failedItems = fragment.chatWindow.failedMessages
            if (failedItems.isNotEmpty()) {
                fragment.viewModel?.updateDisabledBanner(true, null)
            } else {
                fragment.refreshChat()
            }
            fragment.updateFailedMessageCount(failedItems.size)
        }

        @JvmStatic
        fun updateZiaQuestionErrorState(fragment: ChatMainWindowFragment) {
            if (fragment.senderType == ChatType.bot) {
                val lastZiaMsgId = fragment.chatWindow.lastZiaMessageReceivedQuestionId
                if (lastZiaMsgId != null) {
                    val chatWindow = fragment.chatWindow
                    val recyclerView = chatWindow.universalAdapter
                    if (recyclerView != null) {
                        // Walks newest to oldest, from items.size down to 0; the first index is
                        // one past the last item, so getItem there must yield null or a
                        // non-bubble, which the safe cast skips. The scan stops at the bubble
                        // whose senderId equals the last Zia question id, so only bubbles after
                        // that question are checked.
                        for (i in recyclerView.items.size downTo 0) {
                            val baseItem = chatWindow.universalAdapter?.getItem(i) as? ChatBubbleData2
                            if (baseItem != null) {
                                if (lastZiaMsgId == baseItem.senderId) {
                                    break
                                }
                                val isErrorForCurrentRetryableMsg =
                                    baseItem.footer?.associatedParentInternalMessageId == lastZiaMsgId

                                // The retry banner is shown only for a FAILED bubble whose footer
                                // points back to the current Zia question; it returns at once so
                                // the hide call below is skipped.
                                if (isErrorForCurrentRetryableMsg &&
                                    baseItem.interactionHelper == DeliveryStatus2.FAILED
                                ) {
                                    fragment.viewModel?.showRetryBanner(true)
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // Reached when the sender is not a bot, there is no question id or adapter, or no
            // matching failed bubble was found; in each case the retry banner is hidden.
            fragment.viewModel?.showRetryBanner(false)
        }

        @JvmStatic
        fun handleSendMessageFailure(
            fragment: ChatMainWindowFragment,
            messageId: String?,
        ) {
            // Only a bubble still in SENDING is flipped to FAILED, so a bubble already delivered
            // or failed is left untouched and the failure is tracked under the AFTER_MQTT_SUCCESS
            // event instead.
            val bubbleData = fragment.chatWindow.findMessageWithPosition(messageId)?.second
            val sendingStatus = DeliveryStatus2.SENDING
            if (bubbleData != null && bubbleData.interactionHelper == sendingStatus) {
                val chatWindow = fragment.chatWindow
                // The status colour is taken for SENDING, not FAILED, so a failed bubble keeps its
                // sending colour and only the icon and state change.
                val statusColor = ChatBubbleColors.getDeliveryStatusColor(sendingStatus)
                // When the config hides the failed icon, the status icon is cleared to null rather
                // than kept, so no stale sending icon stays on a failed bubble.
                val hideFailedIcon = ChatSdkConfig.messageConfig?.hideFailedMessageIcon == true
                // Looked up again to get the adapter position, which is needed to refresh only
                // this item with the UPDATE_MESSAGE_BODY payload.
                val indexedBubble = chatWindow.findMessageWithPosition(messageId)
                if (indexedBubble != null) {
                    val bubble = indexedBubble.second
                    if (!hideFailedIcon) {
                        bubble.statusIcon = IconData("E880")
                    } else {
                        bubble.statusIcon = null
                    }
                    bubble.interactionHelper = DeliveryStatus2.FAILED
                    bubble.statusColor = statusColor
                    chatWindow.universalAdapter?.notifyItemChanged(
                        indexedBubble.first,
                        BubbleEvent.UPDATE_MESSAGE_BODY,
                    )
                }
                // Any error while reading connectivity is logged and counted as offline, so
                // tracking below always gets "true" or "false".
                val isConnectedToNetwork =
                    try {
                        val connManager =
                            ChatSdkInitializer.getContext().getSystemService("connectivity") as? ConnectivityManager
                        val networkInfo = connManager?.activeNetworkInfo
                        networkInfo != null && networkInfo.isConnected
                    } catch (e: Exception) {
                        ChatEventTracker.logException(e, true)
                        false
                    }
                ChatEventTracker.trackFailureEvent(
                    "SEND_MESSAGE_API_FAILED",
                    bubbleData.senderId,
                    isConnectedToNetwork.toString(),
                    fragment.senderType?.toString(),
                    2,
                )
            } else {
                // bubbleData may be null here when no message matched the id, so senderId is
                // passed as null.
                val isConnectedToNetwork =
                    try {
                        val connManager =
                            ChatSdkInitializer.getContext().getSystemService("connectivity") as? ConnectivityManager
                        val networkInfo = connManager?.activeNetworkInfo
                        networkInfo != null && networkInfo.isConnected
                    } catch (e: Exception) {
                        ChatEventTracker.logException(e, true)
                        false
                    }
                ChatEventTracker.trackFailureEvent(
                    "SEND_MESSAGE_API_FAILED_AFTER_MQTT_SUCCESS",
                    bubbleData?.senderId,
                    isConnectedToNetwork.toString(),
                    fragment.senderType?.toString(),
                    2,
                )
            }
        }

        @JvmStatic
        fun setFeedbackSubmitting(
            fragment: ChatMainWindowFragment,
            isSubmitting: Boolean,
        ) {
            // While submitting, rating is disabled so stars can't change mid-request. Afterwards
            // the title falls back to an empty string when no rating title is known, and the stars
            // are refreshed before rating is enabled again.
            if (isSubmitting) {
                fragment.feedbackProgressView.visibility = View.VISIBLE
                fragment.feedbackSubmitProgressBar.visibility = View.VISIBLE
                fragment.questionView.text =
                    fragment.getString(R.string.chat_feedback_submitting)
                fragment.feedbackRateView.setRatingEnabled(false)
            } else {
                fragment.feedbackProgressView.visibility = View.GONE
                fragment.feedbackSubmitProgressBar.visibility = View.GONE
                fragment.questionView.text =
                    fragment.viewModel?.botStatusLiveData?.value?.feedbackInfo?.ratingTitle ?: ""
                fragment.feedbackRateView.refreshSelectedStars()
                fragment.feedbackRateView.setRatingEnabled(true)
            }
        }

        @JvmStatic
        fun handleConnectivityChange(
            fragment: ChatMainWindowFragment,
            isConnected: Boolean,
        ) {
            // 100 is the key of the connectivity error banner
            val isNetworkConnected = fragment.viewModel?.errorBannerViewModel?.bannerMap?.get(100) != null
            val isConnectedToNetwork =
                try {
                    val connManager =
                        ChatSdkInitializer.getContext().getSystemService("connectivity") as? ConnectivityManager
                    val networkInfo = connManager?.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    ChatEventTracker.logException(e, true)
                    false
                }
            // A refresh is started whenever isConnected is true, before the banner is added and
            // before MQTT reconnection.
            if (isConnected) {
                fragment.refreshChat()
            }
            fragment.viewModel?.errorBannerViewModel?.let {
                // A true isConnected adds the retry banner and false removes key 100, so
                // isConnected here means the banner should be shown, which matches the VISIBLE and
                // GONE event names below.
                if (isConnected) {
                    it.addBanner(
                        RetryStateFactory.buildRetryState(
                            isConnectedToNetwork,
                            false,
                            TextData2(
                                SharedHelpers.getStringResource(
                                    R.string.chat_sdk_no_internet_banner_text,
                                    "getString(...)",
                                ),
                                ChatBubbleColors.getHeaderTextColor(),
                            ),
                            TextData2(
                                SharedHelpers.getStringResource(
                                    R.string.chat_sdk_no_agent_banner_text,
                                    "getString(...)",
                                ),
                                ChatBubbleColors.getHeaderTextColor(),
                            ),
                        ),
                    )
                } else {
                    it.removeBanner(100)
                }
            }
            // MQTT reconnection is started only when the banner flag is set and the system also
            // reports an active network.
            if (isConnected && isConnectedToNetwork) {
                fragment.viewModel?.startMqttReconnection()
            }
            // Events fire only when the banner state actually flips; repeated calls with the same
            // state track nothing.
            if (isNetworkConnected != isConnected) {
                // When the banner goes away, messages that failed meanwhile are resent with a null
                // second argument.
                if (!isConnected) {
                    fragment.viewModel?.sendMessages(fragment.chatWindow.failedMessages, null)
                }
                val builder =
                    ChatEventTracker.getEventsTableBuilder().apply {
                        eventName =
                            if (isConnected) {
                                "CONNECTIVITY_BANNER_VISIBLE"
                            } else {
                                "CONNECTIVITY_BANNER_GONE"
                            }
                        // The system network state is stored as the text "true" or "false" in the
                        // metadata JSON.
                        jumboMetadata =
                            ChatJumboEventMetadata(
                                isNetworkAvailable = if (isConnectedToNetwork) "true" else "false",
                            ).toJson(null)
                    }
                ChatEventTracker.trackEvent(builder = builder)
            }
        }
    }
}
