package com.zomato.chatsdk.viewmodels

import android.os.Bundle
import android.content.Context
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.repositories.data.JourneyResponseMessageQueueData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.request.CallbackRequestParams
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ClosingBannerType1Data
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.DisableSendMessageBannerData
import com.zomato.chatsdk.chatcorekit.network.response.ExpandableBannerData
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.network.response.SenderInfo
import com.zomato.chatsdk.chatcorekit.network.response.MessageBodyContent
import com.zomato.chatsdk.chatcorekit.network.response.DocumentAttributes
import com.zomato.chatsdk.chatcorekit.network.response.DocumentMessageData
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SwitchParticipantsData
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.polling.ResponsePoller
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.ChildVisibility
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.ChatSDKBaseRepo
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.repositories.data.SendMessageData
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.viewmodels.helpers.ChatLocalCache
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.refreshAccessTokenIfExpired
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State and work of the chat window: the start-up flow (tokens, conversation, pub-sub and app
 * config, messages), sending, polling while MQTT is down, and the banners and session state the
 * window observes.
 */
class ChatMainViewModel(
    val repository: ChatRepository,
    val curator: ChatMessageMapper,
    val interaction: ChatViewModelInteraction,
    val conversation: ConversationResponse?,
) : ViewModel(), CoroutineScope, ResponsePoller.Communicator {

    // Work launched on the view model itself stops when it is cleared.
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * The conversation passed in by the window seeds the init data; the start-up flow fills in the
     * rest.
     */
    var initData: ChatSDKMainActivityInitData? =
        ChatSDKMainActivityInitData(conversationId = conversation?.conversationId)

    // The window subscribes to the chat's topics, so it is the subscriber the subscriptions are
    // updated for.
    val mqttClient: MqttSubscriber get() = interaction

    val errorBannerViewModel = ErrorStateBannerVMImpl()

    // Local paths of the media downloaded in this session, by cache key.
    val localCache = ChatLocalCache()

    // Live data the window observes
    val isLoadingLiveData = MutableLiveData<Boolean>(false)
    val retryCountLiveData = MutableLiveData<Int>()
    val pendingEvents = MutableLiveData<RequestAction?>()
    val initLiveData = MutableLiveData<ChatCoreBaseResponse<*>?>()
    val conversationLiveData = MutableLiveData<ChatCoreBaseResponse<Any>>()
    val updateResult = MutableLiveData<ChatCoreBaseResponse<out Any?>>()
    val retryMessages = MutableLiveData<Pair<*, ChatCoreBaseResponse<*>>>()
    val messageDeliveredStatus = MutableLiveData<Pair<Pair<String?, String?>, Pair<Boolean, String?>>>()
    val cacheUpdateStatus = MutableLiveData<Pair<String?, ChatCoreBaseResponse<Any>>>()
    val chatState = MutableLiveData<SessionInfo>()
    val botStatusLiveData = MutableLiveData<SessionInfo?>()
    val countAndItemsLiveData = MutableLiveData<Pair<Int, List<SnippetItem>>>()
    val bottomBannerLiveData = MutableLiveData<ToastActionContent>()
    val topBannerLiveData = MutableLiveData<TopBannerActionContent>()
    val expandableBannerLiveData = MutableLiveData<ExpandableBannerData?>()
    val closingBannerLiveData = MutableLiveData<ClosingBannerType1Data?>()
    val feedbackLiveData = MutableLiveData<Feedback?>()
    val restartChatLiveData = MutableLiveData<Boolean>()
    val headerLiveData = MutableLiveData<ChatHeaderData?>()
    val actionButtonLiveData = MutableLiveData<ButtonData?>()
    // A bot bubble's options shown or hidden, by the bubble's internal id (hidden once one is answered).
    val childVisibilityLiveData = MutableLiveData<Pair<String, ChildVisibility>>()

    /**
     * The video transcoder of a media message being compressed, held (as the form helper holds
     * its own) so a cancelled upload can cancel the compression too.
     */
    var transcoder: com.linkedin.android.litr.MediaTransformer? = null
    val toastLiveData = MutableLiveData<String>()
    val scrollLiveData = MutableLiveData<Boolean>()
    // True while the live connection is lost, false once messaging is connected again.
    val disconnectedLiveData = MutableLiveData<Boolean?>()
    val mqttEventLiveData: MutableLiveData<Boolean?> get() = disconnectedLiveData
    val errorLiveData = MutableLiveData<Int>()
    val isRefreshing = MutableLiveData<Boolean>()
    val customReplyBox = MutableLiveData<CustomReplyBoxData?>()
    val messageItems = MutableLiveData<MutableList<LocalMediaItem>>(mutableListOf())

    // Results of requested actions reach the window as message status updates.
    val messageStatusLiveData: MutableLiveData<RequestAction?> get() = pendingEvents

    // Results of requested API-call actions; the dynamic nodes' calls report through dynamicNodeResponse.
    val actionResponses =
        MutableLiveData<Pair<SendMessageQueueData?, ChatCoreBaseResponse<ApiCallActionResponse>>>()

    // Results of the dynamic nodes' API calls (DynamicNodeApiCallback posts them to the repository).
    val dynamicNodeResponse get() = repository.dynamicNodeLiveData

    // The input box chosen by the app config, and the device's network state.
    val inputStateHolder = InputStateHolder()
    val connectionStateHolder = ConnectionStateHolder()

    val updateCacheStatus: MutableLiveData<Pair<String?, ChatCoreBaseResponse<Any>>> get() = cacheUpdateStatus

    // Session and sending state
    var chatSessionData: SessionInfo? = null
    var sendingClientData: SendingMessageClientData? = null
    var pendingMessage: SwitchParticipantsData? = null
    var pendingMessageId: String? = null
    val pendingMessageIds = mutableSetOf<String>()
    var currentMessage: CarouselBubbleData? = null
    val checkedIds = HashMap<String, Boolean>()
    var shouldTurnOffTyping = false
    var isCompressing = false
    var lastIndex = 0
    var lastMessageId: String? = null
    private var payloadToken: String? = null
    private var isInBackground = false

    // MQTT and polling state
    @get:JvmName("getConnectedState")
    @set:JvmName("setConnectedState")
    var isConnected = false
    var pollCount = 0
    var isDisconnectHandled = false
    var poller: ResponsePoller? = null
    var pollJob: Job? = null
    var pendingJob: Job? = null
    var fetchJob: Job? = null
    var messagingJob: Job? = null

    val isPollingActive: Boolean get() = poller != null

    // The window counts as loaded once every start-up step has succeeded.
    @get:JvmName("getLoadingState")
    val isLoading: Boolean get() = isLoadingLiveData.value == true

    fun isLoading(): Boolean = isLoading

    init {
        // The repository launches its work in this scope, so requests stop with the view model.
        repository.attachScope(viewModelScope)
        connectionStateHolder.register(ChatSdkInitializer.application)
    }

    override fun onCleared() {
        poller?.stop()
        poller = null
        repository.cancelScope()
        connectionStateHolder.unregister(ChatSdkInitializer.application)
        super.onCleared()
    }

    // ResponsePoller.Communicator
    override fun isConnected(): Boolean = isConnected

    override suspend fun fetchMessages(): ChatCoreBaseResponse<GetMessageResponse> {
        val conversationId = initData?.conversationId
            ?: return ChatCoreBaseResponse.error("No conversation id")
        return repository.callGetPollMessages(PAGE_SIZE, conversationId, null).also { response ->
            response.data?.session?.let { processSession(it) }
        }
    }

    /**
     * Stores the window's arguments and runs the start-up flow; a failure anywhere in it is posted
     * as -1 to retryCountLiveData.
     */
    fun loadJourneyData(
        payloadArgs: Serializable?,
        conversationId: String?,
        conversationContext: String?,
        mqttAuthData: MqttAuthData?,
        userMqttConfig: MqttTopicConfig?,
    ) {
        val data = initData ?: ChatSDKMainActivityInitData().also { initData = it }
        payloadArgs?.let { data.payloadArgs = it }
        conversationId?.let { data.conversationId = it }
        conversationContext?.let { data.conversationContext = it }
        mqttAuthData?.let { data.mqttAuthData = it }
        userMqttConfig?.let { data.userMqttConfig = it }
        initLiveData.postValue(ChatCoreBaseResponse.loading<Any>())
        fetchJob = launch(Dispatchers.IO + StartupFlowExceptionHandler(this)) {
            StartUpFlowCoroutine(data.payloadArgs, System.currentTimeMillis(), this@ChatMainViewModel).invoke()
        }
    }

    /**
     * Refreshes the access token and then exchanges the payload for a session token.
     */
    suspend fun refreshAccessToken(): Pair<Boolean, Int> {
        val accessResult = refreshAccessTokenIfExpired()
        if (!accessResult.first) return accessResult
        return initSessionToken()
    }

    /**
     * The token is resolved once; without payload arguments there is nothing to exchange and the
     * step succeeds with code -1.
     */
    suspend fun initSessionToken(): Pair<Boolean, Int> {
        if (payloadToken == null) {
            val payload = initData?.payloadArgs ?: return true to -1
            payloadToken = ChatSdkInitializer.initInterface.processBundleData(payload, Bundle()).errorMessage
        }
        ChatCoreManager.setPayloadToken(payloadToken)
        return !payloadToken.isNullOrEmpty() to -1
    }

    // Without a conversation id the conversation has to be fetched before messages can load.
    fun isUserDataIncomplete(): Boolean = initData?.conversationId.isNullOrEmpty()

    /**
     * Gets or starts the conversation's session (or does [action] to it, such as a restart); its
     * session info is applied and the conversation id stored.
     */
    suspend fun fetchConversations(action: CallbackRequestParams? = null): ChatCoreBaseResponse<StartSessionResponse> {
        val response = repository.callGetOrCreateIssue(
            payloadToken ?: "",
            IssueMetaData(initData?.conversationContext),
            action
        )
        if (response.status == ResponseStatus.SUCCESS) {
            response.data?.session?.let { session ->
                session.sessionId?.let { initData?.sessionId = it }
                processSession(session)
            }
        }
        conversationLiveData.postValue(response as ChatCoreBaseResponse<Any>)
        return response
    }

    /**
     * Restarts the conversation (the restart link): the issue is asked to restart and the restart
     * banner hidden.
     */
    suspend fun restartIssue() {
        fetchConversations(CallbackRequestParams.restart)
        restartChatLiveData.postValue(false)
    }

    /**
     * Fetches the pub-sub config; the user's topic is kept for the subscriptions.
     */
    suspend fun fetchUserDetails(): ChatCoreBaseResponse<PubSubConfigResponse> {
        val response = repository.callGetPubSubConfig()
        if (response.status == ResponseStatus.SUCCESS) {
            response.data?.userPubSubConfig?.let { info ->
                val topic = info.topic
                if (topic != null) {
                    initData?.userMqttConfig = MqttTopicConfig(topic, info.qos ?: 0)
                }
            }
        }
        return response
    }

    /**
     * Fetches the app config and applies it to the SDK config.
     */
    suspend fun fetchChatDetails(): ChatCoreBaseResponse<AppConfigResponse> {
        val response = repository.callGetAppConfig()
        if (response.status == ResponseStatus.SUCCESS) {
            ChatSdkConfig.applyRemoteConfig(response.data?.config)
            inputStateHolder.inputState.postValue(response.data?.config)
        }
        return response
    }

    /**
     * Loads the first page of messages; its session info is applied and the number of loaded
     * messages kept in lastIndex.
     */
    suspend fun fetchSessionId(): ChatCoreBaseResponse<GetMessageResponse> {
        val conversationId = initData?.conversationId
            ?: return ChatCoreBaseResponse.error("No conversation id")
        val response = repository.callGetMessages(PAGE_SIZE, conversationId, true, null)
        if (response.status == ResponseStatus.SUCCESS) {
            lastIndex = response.data?.messages?.size ?: 0
            response.data?.messages?.lastOrNull()?.messageId?.let { lastMessageId = it }
            response.data?.session?.let { processSession(it) }
        }
        initLiveData.postValue(response)
        return response
    }

    /**
     * Returns how many messages of this conversation are still queued locally after failing; the
     * window's start sends them again (ChatRepository.sendFailedMessages, under the chat client's id).
     */
    suspend fun fetchItemsCount(): Int {
        val conversationId = initData?.conversationId ?: return 0
        val failed = repository.messageDao?.insertMessage(
            ChatCoreManager.getChatSdk().getClientId(),
            ChatCoreManager.getStoredUserId(),
            conversationId
        ).orEmpty()
        return failed.size
    }

    /**
     * Loads the page before the oldest message shown.
     */
    fun getOldMessages(conversationId: String) {
        launch(Dispatchers.IO) {
            repository.callGetMessages(PAGE_SIZE, conversationId, false, repository.nextPageToken)
        }
    }

    /**
     * Applies a session: the window state, header, banners and feedback follow it.
     */
    fun processSession(session: SessionInfo) {
        chatSessionData = session
        session.sessionId?.let { initData?.sessionId = it }
        botStatusLiveData.postValue(session)
        chatState.postValue(session)
        headerLiveData.postValue(session.headerData)
        closingBannerLiveData.postValue(session.closingBanner)
        expandableBannerLiveData.postValue(session.expandableBanner)
        feedbackLiveData.postValue(session.feedback)
    }

    fun rendersessionInfo(sessionInfo: SessionInfo) = processSession(sessionInfo)

    /**
     * A message not in the window yet: curated into its bubble, filed under its day and the whole
     * list handed to the window, counting one unread message when it is not the user's own. A
     * message already filed, or one without a bubble, changes nothing.
     */
    fun addNewMessage(message: MessageBody) {
        // The user's own message, shown when it was sent under its internal id, is not added twice.
        message.internalMessageId?.let { if (repository.findWindowItem(it) != null) return }
        val item = curator.curateMessage(message) ?: return
        repository.toUiModel(item) ?: return
        val unreadCount = if (item.collectionData.ownerData?.ownerType == ChatSide.SENDER) 0 else 1
        val items = repository.getAllItems().sorted().flatMap { group -> group.items.map { it.collectionData } }
        countAndItemsLiveData.postValue(Pair(unreadCount, items))
    }

    // Banners
    fun shouldShowBanners(): Boolean = isLoading()

    fun showBanner(key: Int, show: Boolean) = errorBannerViewModel.showRetryBanner(key, show)

    fun showRetryBanner(show: Boolean) = showBanner(RETRY_BANNER_KEY, show)

    fun updateDisabledBanner(isVisible: Boolean, banner: DisableSendMessageBannerData?) =
        errorBannerViewModel.updateBanner(isVisible, banner)

    fun showDisableBanner(show: Boolean) = updateDisabledBanner(show, null)

    // MQTT and polling
    fun onMqttTopicsChanged(topics: Array<String>) {
        // Subscribed topics mean the live connection works again, so polling is no longer needed.
        if (topics.isNotEmpty()) {
            isConnected = true
            isDisconnectHandled = false
            pollCount = 0
            if (poller != null) stopMessagePolling("mqttConnected")
            messagingJob?.cancel()
            messagingJob = launch { OnMessagingConnectedContinuation(this@ChatMainViewModel).run() }
        }
    }

    /**
     * Refreshes the subscriptions; a forced reconnection also clears the failure count.
     */
    fun startMqttReconnection(force: Boolean = false) {
        if (force) pollCount = 0
        launch(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            showBanner(MQTT_BANNER_KEY, true)
            ChatEventTracker.logException(exception, false)
        }) {
            MqttReconnectCoroutine(this@ChatMainViewModel).invoke()
        }
    }

    /**
     * The connection is lost: polling takes over and the reconnection starts.
     */
    fun onMessagingDisconnected() {
        isDisconnectHandled = true
        disconnectedLiveData.postValue(true)
        startMqttReconnection()
    }

    fun startPolling(reason: String, lifecycleOwner: LifecycleOwner) {
        if (poller != null || isConnected) return
        pollJob = launch {
            enableMessagePollingCoroutine(this@ChatMainViewModel, reason, lifecycleOwner)
        }
    }

    fun stopMessagePolling(reason: String) {
        poller?.stop() ?: return
        poller = null
        ChatEventTracker.trackEventWithMap(
            "GET_MESSAGE_POLLING_STOPPED",
            hashMapOf("stopPollingReason" to reason)
        )
    }

    /**
     * Going to the background stops polling after a delay; coming back cancels that stop.
     */
    fun onForegroundChanged(isBackground: Boolean) {
        if (isInBackground == isBackground) return
        isInBackground = isBackground
        if (isBackground) {
            pendingJob?.cancel()
            pendingJob = launch { StopPollingCoroutine(this@ChatMainViewModel).invoke() }
        } else {
            pendingJob?.cancel()
            pendingJob = null
        }
    }

    // Actions
    /**
     * The action is posted as loading first; its response, or an error, follows on pendingEvents.
     */
    fun requestAction(content: RequestActionContent, origin: ActionOrigin) {
        val action = RequestAction(content, ChatCoreBaseResponse.loading(), origin)
        pendingEvents.postValue(action)
        launch(Dispatchers.IO + ChatErrorHandler(this, action)) {
            dynamicChatRequestCoroutine(this@ChatMainViewModel, content, action)
        }
    }

    fun addPendingMessage(internalMessageId: String) {
        pendingMessageIds.add(internalMessageId)
    }

    fun updateMessageStatus(messageId: String?, isSending: Boolean) {
        messageId ?: return
        if (isSending) pendingMessageIds.add(messageId) else pendingMessageIds.remove(messageId)
    }

    /**
     * Marks the media message [messageId] sent once the send of its uploaded file ([key], now at [url]) is answered.
     */
    fun markStickyAcknowledged(url: String, key: String?, messageId: String?, addToMqttMap: Boolean) {
        repository.updateMessageSending(messageId, false)
    }

    /**
     * Downloads a media file (from [downloadUrl], else [url]) into the chat cache; once written, its
     * path is cached under the key, and the bubble of [messageId] (its internal id, as the bubbles
     * give it) is told through messageDeliveredStatus, which takes it out of its downloading state.
     */
    fun downloadMedia(downloadUrl: String?, key: String, url: String?, messageId: String? = null) {
        val source = downloadUrl ?: url ?: return
        launch(Dispatchers.IO) {
            val response = repository.downloadFile(source)
            val body = response.data ?: return@launch
            val file = ChatCacheDirUtils.getCacheFile(key)
            try {
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                localCache.putCachedValue(key, file.absolutePath)
                messageId?.let { messageDeliveredStatus.postValue(Pair(Pair(it, file.absolutePath), Pair(false, key))) }
            } catch (e: Exception) {
                ChatEventTracker.logException(e, false)
            }
        }
    }

    // Sending
    fun sendTextMessage(
        message: String?,
        internalMessageId: String?,
        replyData: ReplyData?,
        selectedQuickReplyPosition: Int?,
        givenInternalMessageId: String?,
        pillData: HashMap<String, Any>?,
    ) {
        val text = message ?: return
        val messageId = internalMessageId ?: MediaUtils2.generateRandomId()
        // The text is shown at once as the user's own bubble, sending until its result comes (a
        // failure marks it failed, to be sent again from it); a bubble sent again is shown already.
        val sdk = ChatCoreManager.getChatSdk()
        addNewMessage(MessageBody(messageId, messageId, MessageBodyContent(1, TextMessageData(text)), "text_message",
            SenderInfo(sdk.getClientId(), null, sdk.getUserId(), null, null, null), System.currentTimeMillis(),
            reactionsData = null, events = null, parentMessage = null, isReadByAll = null, bubbleProperties = null,
            leftIconPopUp = null, deliveryStatus = null, displayDelay = null, bottomContainer = null, readOnly = null))
        repository.updateMessageSending(messageId, true)
        val queueData = SendMessageQueueData(
            TextMessageQueueData(text, givenInternalMessageId),
            messageId,
            replyData?.let { curator.mapReplyData(it) },
            1,
            "text",
            pillId = selectedQuickReplyPosition,
            metadata = pillData,
            sendingMessageClientInfo = sendingClientData,
        )
        sendQueued(queueData, text, "text")
    }

    fun sendMessage(text: String, conversationId: String?, internalMessageId: String?) {
        conversationId?.let { initData?.conversationId = it }
        sendTextMessage(text, internalMessageId, null, null, null, null)
    }

    /**
     * The new message goes out after the failed ones, which are resent in their window order.
     */
    fun processMessages(failedMessages: List<ChatBubbleData2>, data: SendMessageData) {
        sendMessages(failedMessages, null)
        sendTextMessage(
            data.message,
            data.messageId,
            data.replyMessage,
            data.pillId,
            data.associatedParentMessageId,
            data.metadata
        )
    }

    fun sendMessages(failedMessages: List<ChatBubbleData2>, replyData: ReplyData?) {
        failedMessages.forEach { bubble ->
            val text = bubble.messageText?.text ?: return@forEach
            sendTextMessage(text, bubble.messageId, replyData ?: bubble.actionList, null, null, null)
        }
    }

    fun sendInteractiveMessage(
        childData: Any?,
        bubbleData: ChatBubbleData2?,
        messageId: String?,
        senderId: String?,
        ttl: Long?,
        hasImages: Boolean?,
        ziaOptionData: BotAnswerBluePrint?,
        messageText: String?,
    ) {
        // The text given (an answer sent again), else the tapped option's label; the zia session id (senderId),
        // ttl and primary flag go with the chosen option in the queued zia message.
        val text = messageText ?: (childData as? ZiaInteractiveChildData)?.content?.labels?.firstOrNull()?.text?.text ?: return
        bubbleData?.senderId?.let { childVisibilityLiveData.postValue(it to ChildVisibility.GONE) }
        val queueData = SendMessageQueueData(
            ZiaMessageQueueData(text, ziaOptionData, hasImages == true, senderId, ttl, null),
            messageId ?: MediaUtils2.generateRandomId(),
            null,
            1,
            "text",
            sendingMessageClientInfo = sendingClientData,
        )
        sendQueued(queueData, text, "text")
    }

    fun sendMediaMessage(
        mediaUploadObject: MediaMetaData,
        text: String?,
        internalMessageId: String,
        actions: ReplyData?,
        associatedParentInternalMessageId: String?,
        selectedQuickReplyPosition: Int?,
        mediaSourceType: MediaType2,
        processingStatus: Boolean,
    ) {
        val conversationId = initData?.conversationId ?: return
        val queueData = SendMessageQueueData(
            MediaMessageQueueData(
                // The prepared copy (a compressed photo, a copied document) is what gets uploaded, when there is one.
                mediaUri = mediaUploadObject.outputImagePath ?: mediaUploadObject.imagePath,
                caption = text,
                key = MediaUtils2.buildImagePath(internalMessageId, conversationId),
                contentType = when (mediaSourceType) {
                    MediaType2.IMAGE -> "image/jpeg"
                    MediaType2.AUDIO, MediaType2.VOICE_NOTE -> "audio/mpeg"
                    MediaType2.PDF, MediaType2.DOC, MediaType2.FILE -> "application/pdf"
                    else -> "video/mp4"
                },
                metadata = mediaUploadObject,
                associatedParentMessageId = associatedParentInternalMessageId,
                processed = processingStatus
            ),
            internalMessageId,
            actions?.let { curator.mapReplyData(it) },
            1,
            "media_message",
            pillId = selectedQuickReplyPosition,
            sendingMessageClientInfo = sendingClientData,
        )
        queueMedia(queueData)
    }

    /**
     * Queues a shared location under [internalMessageId] (a new one, unless a failed location is sent again), the way
     * media is queued; the queue's location branch sends it as a "location" message with the caption as its text.
     */
    fun sendLocationMessage(
        locationData: SendLocationData,
        text: String?,
        actions: ReplyData?,
        selectedQuickReplyPosition: Int?,
        internalMessageId: String = MediaUtils2.generateRandomId(),
    ) {
        addOwnMessage(internalMessageId, LocationMessageData(text, locationData.latitude, locationData.longitude, locationData.locationImage), "location")
        val queueData = SendMessageQueueData(
            LocationMessageQueueData(
                imageUrl = locationData.locationImage,
                latitude = locationData.latitude,
                longitude = locationData.longitude,
                caption = text,
                associatedParentMessageId = null
            ),
            internalMessageId,
            actions?.let { curator.mapReplyData(it) },
            1,
            "location",
            pillId = selectedQuickReplyPosition,
            sendingMessageClientInfo = sendingClientData,
        )
        queueMedia(queueData)
    }

    fun sendMediaMessages(
        mediaList: List<MediaMetaData?>?,
        text: String?,
        internalMessageId: String?,
        actions: ReplyData?,
        associatedParentInternalMessageId: String?,
        selectedQuickReplyPosition: Int?,
    ) {
        val items = mediaList?.filterNotNull().orEmpty()
        // Without media this is a plain text message.
        if (items.isEmpty()) {
            sendTextMessage(text, internalMessageId, actions, selectedQuickReplyPosition, associatedParentInternalMessageId, null)
            return
        }
        items.forEachIndexed { index, meta ->
            sendMediaMessage(
                meta,
                if (index == items.lastIndex) text else null,
                if (index == 0 && internalMessageId != null) internalMessageId else MediaUtils2.generateRandomId(),
                actions,
                associatedParentInternalMessageId,
                selectedQuickReplyPosition,
                meta.mediaType ?: MediaType2.IMAGE,
                false
            )
        }
    }

    fun sendImages(
        replyData: ReplyData?,
        selectedQuickReplyPosition: Int?,
        message: String?,
        givenInternalMessageId: String?,
        items: List<LocalMediaItem>,
    ) {
        launch {
            SendMultipleImagesCoroutine(
                items,
                this@ChatMainViewModel,
                message,
                replyData,
                givenInternalMessageId,
                selectedQuickReplyPosition
            ).invoke()
        }
    }

    fun sendMediaItems(
        replyData: ReplyData?,
        selectedQuickReplyPosition: Int?,
        message: String?,
        givenInternalMessageId: String?,
        items: List<LocalMediaItem>,
    ) = sendImages(replyData, selectedQuickReplyPosition, message, givenInternalMessageId, items)

    fun sendPdf(
        flowSelectData: PDFSelectData?,
        msg: String?,
        associatedParentInternalMessageId: String?,
        actions: ReplyData?,
        pillId: Int?,
    ) {
        val meta = flowSelectData?.metaData ?: MediaMetaData(imagePath = flowSelectData?.mediaUri)
        meta.mediaType = MediaType2.PDF
        val messageId = MediaUtils2.generateRandomId()
        addOwnMessage(messageId, DocumentMessageData(msg, null, meta.imagePath, documentAttributes = DocumentAttributes(meta.displayName)), "document")
        sendMediaMessage(
            meta,
            msg,
            messageId,
            actions,
            associatedParentInternalMessageId,
            pillId,
            MediaType2.PDF,
            true
        )
    }

    /**
     * Shows the user's own media message [data] at once as a bubble, sending until the answer to its send comes.
     */
    internal fun addOwnMessage(messageId: String, data: Any, contentType: String) {
        val sdk = ChatCoreManager.getChatSdk()
        addNewMessage(MessageBody(messageId, messageId, MessageBodyContent(1, data), contentType,
            SenderInfo(sdk.getClientId(), null, sdk.getUserId(), null, null, null), System.currentTimeMillis(),
            reactionsData = null, events = null, parentMessage = null, isReadByAll = null, bubbleProperties = null,
            leftIconPopUp = null, deliveryStatus = null, displayDelay = null, bottomContainer = null, readOnly = null))
        repository.updateMessageSending(messageId, true)
    }

    /**
     * Queues a recorded voice note (from the audio sheet's submit) as an audio media message;
     * the recording's uri stands in when its metadata has no path.
     */
    fun sendAudioMessage(
        submitData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData,
        text: String?,
        actions: ReplyData?,
        selectedQuickReplyPosition: Int?,
    ) {
        val meta = submitData.metaData
        if (meta.imagePath == null) meta.imagePath = submitData.mediaUri
        meta.mediaType = MediaType2.AUDIO
        val messageId = MediaUtils2.generateRandomId()
        addOwnMessage(messageId, AudioMessageData(null, text, null, null, null, meta.imagePath, null), "audio_message")
        sendMediaMessage(
            meta,
            text,
            messageId,
            actions,
            submitData.parentMessageId,
            selectedQuickReplyPosition,
            MediaType2.AUDIO,
            true
        )
    }

    /**
     * Sends the answer to a journey (dynamic node) form: the form response goes out through the
     * node's API call with its payload args, as a "journey_response_message" under [id].
     */
    fun sendJourneyResponseMessage(
        context: Context?,
        id: String,
        associatedParentInternalMessageId: String?,
        snippetResponseData: ChatSnippetResponseData,
        apiCallActionData: ApiCallActionData?,
        payloadArgs: HashMap<String, String>?,
    ) {
        val queueData = SendMessageQueueData(
            JourneyResponseMessageQueueData(
                formData = snippetResponseData,
                associatedParentMessageId = associatedParentInternalMessageId,
                apiCallActionData = apiCallActionData,
                payloadArgs = payloadArgs
            ),
            id,
            null,
            1,
            "journey_response_message",
            sendingMessageClientInfo = sendingClientData,
        )
        context?.let { repository.sendJourneyResponse(it, queueData) }
    }

    /**
     * Posts the send as loading, calls the send API and posts its result keyed by the message id.
     */
    private fun sendQueued(queueData: SendMessageQueueData, text: String, type: String) {
        val conversationId = initData?.conversationId ?: return
        val messageId = queueData.messageId ?: return
        pendingMessageIds.add(messageId)
        repository.messageDeleteResult.postValue(Pair(messageId, ChatCoreBaseResponse.loading()))
        launch(Dispatchers.IO) {
            val response: ChatCoreBaseResponse<SendMessageResponse> = try {
                ChatSDKBaseRepo.safeApiCall {
                    repository.chatCoreApiService.sendUserMessageRequest(
                        ApiEndpoints.getUrl("user/users/sendMessage"),
                        SendMessageRequest(
                            conversationId = conversationId,
                            message = text,
                            messageId = messageId,
                            parentMessage = queueData.replyMessage?.internalMessageId?.let { ParentMessageRequest(it) },
                            messageType = type,
                            pillId = queueData.pillId,
                            metadata = queueData.metadata,
                            clientId = sendingClientData?.getClientId()
                        )
                    )
                }
            } catch (e: Exception) {
                ChatCoreBaseResponse.error(e.toString())
            }
            pendingMessageIds.remove(messageId)
            // A failed send is kept in the local queue so it can be retried later; a sent one leaves it.
            if (response.status != ResponseStatus.SUCCESS) {
                saveToQueue(queueData, conversationId)
            } else {
                repository.deleteFailedMessage(messageId, false)
            }
            repository.messageDeleteResult.postValue(Pair(messageId, response))
        }
    }

    /**
     * Media goes through the local queue: it is kept there until the repository has uploaded and sent it.
     */
    private fun queueMedia(queueData: SendMessageQueueData) {
        val conversationId = initData?.conversationId ?: return
        val messageId = queueData.messageId ?: return
        saveToQueue(queueData, conversationId)
        cacheUpdateStatus.postValue(Pair(messageId, ChatCoreBaseResponse.loading<Any>()))
        repository.sendQueuedMedia(conversationId, queueData)
    }

    private fun saveToQueue(queueData: SendMessageQueueData, conversationId: String) {
        repository.saveFailedMessage(
            queueData,
            ChatCoreManager.getChatSdk().getClientId(),
            conversationId,
            ChatCoreManager.getStoredUserId(),
            queueData.ownerImage,
            sendingClientData?.getOwnerName()
        )
    }

    class ChatSDKMainActivityVMFactory(
        private val repository: ChatRepository,
        private val curator: ChatMessageMapper,
        private val interaction: ChatViewModelInteraction,
        private val conversation: ConversationResponse?,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The unchecked cast ignores modelClass, so use this factory only for ChatMainViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChatMainViewModel(repository, curator, interaction, conversation) as T
    }

    companion object {
        const val PAGE_SIZE = 20
        const val RETRY_BANNER_KEY = 300
        const val MQTT_BANNER_KEY = 200
    }
}
