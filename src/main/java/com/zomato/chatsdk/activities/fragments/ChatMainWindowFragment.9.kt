package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatMainWindowBridge
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeLiveData
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatMainWindowFragment : ImagePreviewBaseFragment(), ChatActivityView, MqttSubscriber, HeaderViewHolder.HeaderInteraction, VideoPlaybackControl, ChatViewListener {
    var viewModel: ChatMainViewModel? = null

    var connectivityHelper: ChatMainWindowBridge? = null

    var restartChatProgressBar: ProgressBar? = null
    var containerLayout: LinearLayout? = null

    var iconTextView: ZIconFontTextView? = null
    var dropDownIconLayout: LinearLayout? = null
    var dropDownIcon: ZIconFontTextView? = null
    var feedbackLayout: FrameLayout? = null
    var feedbackRateView: FeedbackRateView? = null
    var closingBanner: LinearLayout? = null
    var actionButton: ZButton? = null
    var bottomActionBanner: BottomActionBannerSnippet? = null
    var topInfoBanner: TopInfoBannerSnippet? = null
    var expandableBanner: ExpandableBanner? = null
    var closingBanner2: ClosingBannerViewType1? = null
    var inputLayout: FrameLayout? = null
    var botConfig: FileUploadActionContent? = null
    var chatItemData: ZiaInteractiveChildData? = null

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The repository and view model are built only for a live activity; the application
        // context is passed to the database to avoid holding the activity.
        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }?.let { context ->

            val messageStoreImpl=MessageStoreImpl()

            val chatService: ChatCoreApiService = RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT")

            val thirdPartyService: ChatCoreApiService = RetrofitHelper.createThirdPartyService(ChatCoreApiService::class.java)

            // The DAO may be null, and the repository is built with it regardless.
            val dao = MessagesDB.getInstance(context.applicationContext)?.messageDao()

            val chatRepository = ChatRepository(messageStoreImpl,chatService,thirdPartyService, dao)
            val messageCurator = ChatMessageMapper(chatRepository)

            // Conversation passed in the fragment arguments
            val conversation = arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse

            // Scoped to this fragment, so the factory arguments are used only when no view model
            // exists yet; after a configuration change the existing instance and its original
            // conversation are reused.
            viewModel = ViewModelProvider(
                this, ChatMainViewModel.ChatSDKMainActivityVMFactory(chatRepository, messageCurator, this, conversation)
            ).get(ChatMainViewModel::class)
        }

        // Clear expired messages on a fresh start only
        if (savedInstanceState == null) {
            // Runs only when the view model was created above; if the activity was finishing or
            // destroyed, viewModel stays null and every observer below is skipped too.
            viewModel?.let { vm ->
                val expiryThreshold = System.currentTimeMillis() -
                    (ChatSdkConfig.redDotUpperLimit * 60 * 60 * 1000)
                vm.repository.deleteExpiredMessages(expiryThreshold)
            }
        }

        // All observers below are registered in onCreate with the fragment as owner, so they
        // follow the fragment lifecycle rather than the view lifecycle and survive view
        // recreation.
        viewModel?.messageStatusLiveData?.let {
            observeLiveData(it, this) { messageResponse ->
                setReadMessageContent(messageResponse)
            }
        }

        viewModel?.actionResponses?.let {
            observeLiveData(it, this) { response ->
                handleResponseStatus(response)
            }
        }

        viewModel?.updateResult?.let {
            observeLiveData(it, this) { responseState ->
                handleResponseState(responseState)
            }
        }

        viewModel?.dynamicNodeResponse?.let {
            observeLiveData(it, this) { response ->
                handleDynamicNodeResponse(response)
            }
        }

        viewModel?.messageDeliveredStatus?.let {
            observeLiveData(it, this) { status ->
                handleMessageStatusChange(status)
            }
        }

        viewModel?.updateCacheStatus?.let {
            observeLiveData(it, this) { result ->
                handleConversationResult(result)
            }
        }

        viewModel?.retryMessages?.let {
            observeLiveData(it, this) { messages ->
                checkWhichToRetry(messages)
            }
        }

        viewModel?.conversationLiveData?.let {
            observeLiveData(it, this) { conversationResponse ->
                prepareConversation(conversationResponse)
            }
        }

        // A null config means the chat has ended
        viewModel?.initLiveData?.let {
            // Only a null config is acted on; non-null values are ignored by this observer.
            observeLiveData(it, this) { config ->
                if (config == null) {
                    killChat()
                }
            }
        }

        viewModel?.chatState?.let {
            observeLiveData(it, this) { chatState ->
                handleChatState(chatState)
            }
        }

        viewModel?.isLoadingLiveData?.let {
            observeLiveData(it, this) { isLoading ->
                handleResponseLoadingState(isLoading)
            }
        }

        viewModel?.countAndItemsLiveData?.let {
            observeLiveData(it, this) { countAndItems ->
                updatePreviewItems(countAndItems)
            }
        }

        viewModel?.bottomBannerLiveData?.let {
            observeLiveData(it, this) { bannerData ->
                showBottomActionBanner(bannerData)
            }
        }

        viewModel?.topBannerLiveData?.let {
            observeLiveData(it, this) { bannerData ->
                showTopInfoBanner(bannerData)
            }
        }

        viewModel?.inputStateHolder?.inputState?.let {
            observeLiveData(it, this) { inputState ->
                handleInputState(inputState)
            }
        }

        viewModel?.expandableBannerLiveData?.let {
            observeLiveData(it, this) { bannerData ->
                showExpandableBanner(bannerData)
            }
        }

        viewModel?.closingBannerLiveData?.let {
            observeLiveData(it, this) { bannerData ->
                showClosingBanner(bannerData)
            }
        }

        viewModel?.feedbackLiveData?.let {
            observeLiveData(it, this) { feedbackData ->
                showFeedback(feedbackData)
            }
        }

        viewModel?.restartChatLiveData?.let {
            observeLiveData(it, this) { restartData ->
                handleRestartChat(restartData)
            }
        }

        viewModel?.connectionStateHolder?.connectionState?.let {
            observeLiveData(it, this) { connectionState ->
                handleConnectionState(connectionState)
            }
        }

        viewModel?.headerLiveData?.let {
            observeLiveData(it, this) { headerData ->
                updateHeader(headerData)
            }
        }

        viewModel?.actionButtonLiveData?.let {
            observeLiveData(it, this) { buttonData ->
                handleActionButton(buttonData)
            }
        }

        viewModel?.toastLiveData?.let {
            observeLiveData(it, this) { message ->
                showToast(message)
            }
        }

        viewModel?.scrollLiveData?.let {
            observeLiveData(it, this) { scrollData ->
                handleScroll(scrollData)
            }
        }

        viewModel?.mqttEventLiveData?.let {
            observeLiveData(it, this) { event ->
                handleMqttEvent(event)
            }
        }

        viewModel?.errorLiveData?.let {
            observeLiveData(it, this) { error ->
                handleError(error)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; this fragment always inflates its own layout without
        // attaching it to the container.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_chat_main,
            container,
            false
        )
    }

    override fun onDestroy() {
        // Clears the helper's reference back to this fragment so it cannot act on a destroyed
        // fragment.
        connectivityHelper?.fragmentRef?.clear()

        // Unsubscribes from the shared MQTT client so it no longer delivers events to this
        // destroyed fragment; if no client exists, nothing is done.
        ZMqttClientHolder.client?.unsubscribeSubscriber(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        ChatEventTracker.trackEventWithDetails(
            eventName = "CHAT_WINDOW_RESUME"
        )

        // Notify ViewModel that app returned to foreground
        viewModel?.onForegroundChanged(false)

        // The current conversation id is recorded while the window is visible and cleared in
        // onStop.
        ChatSdkInitializer.pendingTag = ChatCoreManager.chatCoreData?.conversationId

        // Polling restarts on every resume and is tied to the view lifecycle owner, so it is bound
        // to the current view.
        viewModel?.let { vm ->
            vm.startPolling("fromBackground",viewLifecycleOwner)
        }
    }

    override fun onStop() {

        // Stop tracking and cleanup run after the base onStop.
        super.onStop()
        ChatEventTracker.trackEventWithDetails(
            eventName = "CHAT_WINDOW_EXIT"
        )

        // Notify ViewModel that app went to background
        viewModel?.onForegroundChanged(true)

        // Cleared so the stored tag only holds a conversation while this window is visible.
        ChatSdkInitializer.pendingTag = null

        viewModel?.let { vm ->
            val isFinishing = activity?.isFinishing == true
            // Polling is stopped on exit only while the view model reports loading and the typing
            // indicator is enabled; otherwise the running poll is left untouched here.
            if (vm.isLoading() && ChatSdkConfig.isTypingIndicatorEnabled) {
                // The current poll job is cancelled before the stop decision, so no further poll
                // runs even when no stop job is scheduled.
                vm.pollJob?.cancel()
                // Skips scheduling when a stop job is already active or no poller exists, so
                // repeated onStop calls do not launch duplicate stop jobs.
                if (vm.pendingJob?.isActive != true && vm.poller != null) {
                    if (isFinishing) {
                        // Activity is finishing: stop polling right away
                        vm.stopMessagePolling("chatExit")
                    } else {
                        // The stop is posted to a new main-thread scope rather than the fragment's
                        // lifecycle scope, so it still runs after this fragment stops; the job is
                        // kept in pendingJob for the active check above.
                        vm.pendingJob = CoroutineScope(Dispatchers.Main).launch {
                            vm.stopMessagePolling("chatExit")
                        }
                    }
                }
            }
        }

    }

}
