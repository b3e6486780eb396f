/*
 * Backs the chat window's network and local-queue work: it fetches and polls message pages, starts
 * sessions, loads configs, uploads and sends queued media, locations and texts, and keeps failed
 * messages in a local table until they are sent again. Suspend calls return their
 * ChatCoreBaseResponse, and the message-page calls also set it on pollMessagesResult.
 * Fire-and-forget calls launch on scope with Dispatchers.IO and post their outcome to
 * MutableLiveData fields that screens observe, several of them under a second alias name. Failed
 * sends are written by saveFailedMessage, read back by sendFailedMessages and sendQueuedMedia, and
 * removed by deleteFailedMessage once the server reports success. Each message page also updates
 * the paging state in lastOperationStatus and nextPageToken through updatePagingState.
 */
package com.zomato.chatsdk.repositories

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.locationkit.data.toResponse
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import com.zomato.chatsdk.chatcorekit.network.request.AudioAttributes
import com.zomato.chatsdk.chatcorekit.network.request.CallbackRequestParams
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFile
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.MediaType
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageBody
import com.zomato.chatsdk.chatcorekit.network.request.PDFAttributes
import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.BotResponseBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.DeferredAppConfig
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.OwnerData2
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.create
import com.zomato.chatsdk.repositories.data.JourneyResponseMessageQueueData
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.dao.ChatMessageDao
import com.zomato.chatsdk.repositories.shared.GenericApiRepoImpl
import com.zomato.chatsdk.repositories.shared.MediaChatStore
import com.zomato.chatsdk.repositories.shared.MediaDownloadHelper
import com.zomato.chatsdk.repositories.shared.MediaDownloadHelperImpl
import com.zomato.chatsdk.repositories.shared.MediaUploadHelperImpl
import com.zomato.chatsdk.utils.MediaUtils
import com.zomato.chatsdk.utils.helpers.ExpandCollapseChatWindowData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Implements MediaChatStore by delegating to messageStoreImpl, and MediaDownloadHelper through
 * downloadRepo. chatCoreApiService serves the repository's own requests, while
 * chatNormalClientService goes only to the upload and download helpers. messageDao may be null,
 * and every access to it is a safe call, so with no dao nothing is queued or deleted and
 * sendFailedMessages finds no rows.
 */
class ChatRepository(
    val messageStoreImpl: MediaChatStore,
    val chatCoreApiService: ChatCoreApiService,
    val chatNormalClientService: ChatCoreApiService,
    val messageDao: ChatMessageDao?
) : ChatSDKBaseRepo(), MediaChatStore by messageStoreImpl, MediaDownloadHelper {

    /**
     * Set only by updatePagingState for pages that are not the first, to the internal id of that
     * page's first message; a later page with no messages leaves the previous token in place.
     */
    var nextPageToken: String? = null
    /**
     * Holds the job of the latest media upload launched by sendQueuedMedia. Each new queued media
     * send replaces it, so only the last such job is reachable here.
     */
    var job: Job? = null

    /**
     * Does the file uploads behind fetchMessageBatch, and is given both services.
     */
    val chatCoreRepo = MediaUploadHelperImpl(
        chatCoreApiService = chatCoreApiService,
        chatNormalClientService = chatNormalClientService
    )

    val uploadRepo = GenericApiRepoImpl(
        chatCoreApiService = chatCoreApiService
    )

    /**
     * Backs downloadFile, the MediaDownloadHelper override below.
     */
    val downloadRepo = MediaDownloadHelperImpl(
        chatNormalClientService = chatNormalClientService
    )


    // LiveData
    val messageResult = MutableLiveData<
            Pair<SendMessageQueueData?, ChatCoreBaseResponse<ApiCallActionResponse>>>()

    /**
     * Keyed by message id. retrySendMessage posts a queued location's send result here, and
     * messageSendLiveData below returns this same object.
     */
    val messageDeleteResult = MutableLiveData<
            Pair<String, ChatCoreBaseResponse<SendMessageResponse>>>()

    /**
     * Pairs the text bubbles of a media send with its multi-message response;
     * sendMultiMessageLiveData returns this same object.
     */
    val mediaUploadResult = MutableLiveData<
            Pair<List<TextBubbleData>, ChatCoreBaseResponse<MultiMessageResponse>>>()

    /**
     * Keyed by message id. resendMessage posts its loading state here, and botResponseLiveData
     * returns this same object.
     */
    val messageUpdateResult =
        MutableLiveData<Pair<String, ChatCoreBaseResponse<BotResponseBody>>>()

    // CSAT
    val sessionResult = MutableLiveData<ChatCoreBaseResponse<SubmitCSATResponse>>()

    // Pagination state from last poll/fetch call
    var lastOperationStatus: Pair<Boolean, String?> = Pair(false, null)

    /**
     * The Boolean tells whether the response is for a first (partitioned) page. The fetch and poll
     * calls post loading with postValue, then set the answer itself on the main thread through
     * setMessagesResult.
     */
    val pollMessagesResult =
        MutableLiveData<Pair<Boolean, ChatCoreBaseResponse<GetMessageResponse>>>()

    /**
     * Keyed by the internal message id in string form. refreshMediaUrl posts the new link here,
     * and an error reaches it through MediaUrlErrorHandler.
     */
    val issueResult =
        MutableLiveData<Pair<String?, ChatCoreBaseResponse<MediaUrlResponse>>>()

    /**
     * sendQueuedMedia posts here the data of a queued media send's response whenever that data is
     * not null, whatever the response status.
     */
    val appConfigResult = MutableLiveData<CompleteUploadResponse>()

    /**
     * Collapsible list snippets kept by cacheSnippets, keyed by snippet id or, when the id is
     * null, by the snippet's index in its list. A later snippet with the same key overwrites the
     * earlier entry.
     */
    val snippetCache = HashMap<String, ExpandCollapseChatWindowData>()

    // The names the chat screens, handlers and request coroutines read the members above under
    val apiService: ChatCoreApiService get() = chatCoreApiService
    val chatMessageDao: ChatMessageDao? get() = messageDao
    val collapsibleSnippets: HashMap<String, ExpandCollapseChatWindowData> get() = snippetCache
    /**
     * Each alias getter returns the field itself, not a copy. A value posted under either name
     * reaches the observers of both names.
     */
    val dynamicNodeLiveData get() = messageResult
    val messageSendLiveData get() = messageDeleteResult
    val botResponseLiveData get() = messageUpdateResult
    val sendMultiMessageLiveData get() = mediaUploadResult
    val submitCsatLiveData get() = sessionResult
    val mediaUrlLiveData get() = issueResult

    // Ids of a batch of failed messages sent again, with the result of that send
    val failedMessagesLiveData =
        MutableLiveData<Pair<List<String>, ChatCoreBaseResponse<MultiMessageResponse>>>()

    // Session of the last message update the window handled
    var sessionId: String? = null

    // Id of the bubble whose button action ran last
    var actionMessageId: String? = null
        /**
         * Written only through setMessageId.
         */
        private set

    fun setMessageId(messageId: String) {
        actionMessageId = messageId
    }

    /**
     * Deletes the queued messages older than [timestamp] and then sends the remaining failed ones.
     */
    fun deleteExpiredMessages(timestamp: Long) {
        // Runs on IO without waiting, so the caller returns before any row is deleted.
        scope.launch(Dispatchers.IO, block = DeleteExpiredMessagesLambda(this, timestamp))
    }

    /**
     * Sends again, in one request, the failed messages stored for this client, user and
     * conversation; the ids go to failedMessagesLiveData with the result (or with the error, through
     * FailedMessageExceptionHandler).
     */
    fun sendFailedMessages() {
        // Nothing is resent without a conversation in the core data or an initialised SDK.
        val conversationId = ChatCoreManager.getChatCoreData()?.conversationId ?: return
        val sdk = ChatCoreManager.chatSdk ?: return
        scope.launch(Dispatchers.IO) {
            // The dao call returns the stored rows for this client, user and conversation; a null
            // dao gives an empty list.
            val queued = messageDao?.insertMessage(sdk.getClientId(), sdk.getUserId(), conversationId).orEmpty()
            // Queued media and locations go out again through the queue's own send (the file is uploaded first); texts together below.
            queued.forEach { row ->
                val type = when (row.message_type) { "media_message" -> MediaMessageQueueData::class.java; "location" -> LocationMessageQueueData::class.java; else -> return@forEach }
                // Each media or location row is rebuilt into SendMessageQueueData from its stored
                // JSON: the body under its type's class, the reply as ReplyMessageData, plus the
                // row's id, version and type. Every other row type is skipped in this loop.
                sendQueuedMedia(conversationId, SendMessageQueueData(ChatJsonUtils.fromJson(type, row.message), row.messageId,
                    ChatJsonUtils.fromJson(com.zomato.chatsdk.repositories.data.ReplyMessageData::class.java, row.replyMessage) as? com.zomato.chatsdk.repositories.data.ReplyMessageData, row.version, row.message_type))
            }
            // Only rows typed text go into the batch. Rows of a type other than text,
            // media_message and location are sent by neither path.
            val rows = queued.filter { it.message_type == "text" }
            // With no text rows, no request is made and nothing is posted.
            if (rows.isEmpty()) return@launch
            val ids = rows.map { it.messageId }
            // The ids are taken before the inner launch, so the handler can report a failure under
            // exactly the ids the request covers.
            scope.launch(Dispatchers.IO + FailedMessageExceptionHandler(this@ChatRepository, ids)) {
                // Builds one SendMessageRequest per row, in stored order, using the row's own
                // conversation id. When a reply was stored, its internal id becomes the parent
                // message.
                val requests = rows.map { row ->
                    val reply = row.replyMessage?.let {
                        ChatJsonUtils.fromJson(com.zomato.chatsdk.repositories.data.ReplyMessageData::class.java, it)
                    } as? com.zomato.chatsdk.repositories.data.ReplyMessageData
                    // Example: for a stored {"text":"hi"} the sent text is hi, and for a stored
                    // JSON string literal it is that string. If parsing fails or the object has no
                    // text field, the stored string is sent as is.
                    com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest(
                        conversationId = row.conversationId,
                        // The message was stored as JSON (TextMessageQueueData); its text is sent.
                        message = runCatching { com.google.gson.JsonParser.parseString(row.message) }.getOrNull()
                            ?.let { if (it.isJsonPrimitive) it.asString else it.asJsonObject.get("text")?.asString } ?: row.message,
                        messageId = row.messageId,
                        parentMessage = reply?.internalMessageId?.let { ParentMessageRequest(it) },
                        messageType = row.message_type
                    )
                }
                // All text rows go out in one request to user/users/sendMessages, so they succeed
                // or fail together.
                val response = apiService.sendMultiMessageRequest(
                    url = ApiEndpoints.buildUrl("user/users/sendMessages"),
                    requestData = com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest(conversationId, requests)
                )
                // Messages sent leave the local queue.
                if (response.status == ResponseStatus.SUCCESS) ids.forEach { messageDao?.deleteConversation(it) }
                // Posted on success and on a non-success status alike; only a thrown error goes to
                // FailedMessageExceptionHandler instead.
                failedMessagesLiveData.postValue(Pair(ids, response))
            }
        }
    }

    /**
     * Asks for a fresh link to the media of the message [internalMessageId] (its link has expired);
     * the answer, or the error through MediaUrlErrorHandler, goes to mediaUrlLiveData with the id.
     */
    fun refreshMediaUrl(internalMessageId: Any, conversationId: String) {
        // Any value is turned into its string form, so a numeric id and the same id as a string
        // are keyed alike in the result.
        val id = internalMessageId.toString()
        scope.launch(Dispatchers.IO + MediaUrlErrorHandler(this, id)) {
            val response = apiService.getMediaUrl(
                url = ApiEndpoints.buildUrl(ApiEndpoints.baseUrl, "user/media/getUrl"),
                internalMessageId = id,
                conversationId = conversationId
            )
            mediaUrlLiveData.postValue(Pair(id, response))
        }
    }

    /**
     * Stores a message that could not be sent, so it can be sent again later. The version argument
     * is stored as the back-off multiplier, and the row's version is the message's own version
     * narrowed to Int.
     */
    fun saveFailedMessage(
        message: SendMessageQueueData,
        version: Int,
        conversationId: String,
        sender: String,
        senderLogo: String?,
        senderName: String?
    ) {
        scope.launch(Dispatchers.IO) {
            val messageData = message.message
            val messageType = message.message_type
            val messageId = message.messageId
            val versionLong = message.version
            // A message missing its body, type, id or version is not stored, and no error is
            // raised.
            if (messageData == null || messageType == null || messageId == null || versionLong == null) return@launch
            // Does nothing with no dao. A body whose toJson result is null is stored as an empty
            // string, while reply and client info stay null; null sender logo and name are stored
            // as empty strings.
            messageDao?.insertQueueItem(
                FailedMessageEntity.create(
                    message = ChatJsonUtils.toJson(messageData) ?: "",
                    backOffMultiplier = version,
                    conversationId = conversationId,
                    version = versionLong.toInt(),
                    messageType = messageType,
                    messageId = messageId,
                    userId = sender,
                    replyMessageData = message.replyMessage?.let { ChatJsonUtils.toJson(it) },
                    sendingMessageClientData = message.sendingMessageClientInfo?.let { ChatJsonUtils.toJson(it) },
                    senderLogo = senderLogo ?: "",
                    senderName = senderName ?: ""
                )
            )
        }
    }

    /**
     * Removes a queued message from the local table and, when asked, from the window list. The
     * send paths pass false so the sent bubble stays on screen.
     */
    fun deleteFailedMessage(messageId: String?, deleteFromWindowList: Boolean) {
        messageId ?: return
        // The table delete runs later on IO, so the window removal below can take effect first.
        scope.launch(Dispatchers.IO) {
            messageDao?.deleteConversation(messageId)
        }
        if (deleteFromWindowList) {
            messageStoreImpl.removeItem(messageId)
        }
    }

    /**
     * Example: a first page with hasMore true whose first message id is a gives
     * lastOperationStatus (true, a). A first page with hasMore false or null gives (false, null).
     * A later page whose first id is b sets only nextPageToken, to b.
     */
    fun updatePagingState(
        response: ChatCoreBaseResponse<GetMessageResponse>,
        isFirstPage: Boolean
    ) {
        if (isFirstPage) {
            // A response with no data block counts as having no more pages.
            lastOperationStatus = response.data?.let { data ->
                if (data.hasMore == true) {
                    Pair(true, data.messages?.let { getSafely(0, it) }?.internalMessageId)
                } else {
                    Pair(false, null)
                }
            } ?: Pair(false, null)
        } else {
            response.data?.messages?.firstOrNull()?.internalMessageId?.let {
                nextPageToken = it
            }
        }
    }

    // postValue keeps only the last value posted before the main thread takes it, so a poll's answer
    // could drop the first page posted just before it; each answer is set on the main thread.
    private suspend fun setMessagesResult(result: Pair<Boolean, ChatCoreBaseResponse<GetMessageResponse>>) =
        withContext(Dispatchers.Main) { pollMessagesResult.value = result }

    /**
     * Fetches one page of messages from the chat base URL. shouldPartition marks a first page,
     * both in the request and for the paging state. The result is returned to the caller and also
     * set on pollMessagesResult.
     */
    suspend fun callGetMessages(
        pageSize: Int,
        conversationId: String,
        shouldPartition: Boolean,
        partitionToken: String?
    ): ChatCoreBaseResponse<GetMessageResponse> {
        // Observers get loading before the request starts, paired with the same page flag as the
        // answer.
        pollMessagesResult.postValue(Pair(shouldPartition, ChatCoreBaseResponse.loading()))

        return try {
            safeApiCall {
                chatCoreApiService.getUserMessagesRequest(
                    url = ApiEndpoints.getChatBaseUrl(),
                    size = pageSize,
                    shouldPartition = shouldPartition,
                    pagePartitionToken = partitionToken,
                    conversationId = conversationId
                )
            }.apply {
                // The result is set before the paging state is updated. If an exception is thrown
                // first, neither step happens, and the catch sets an error instead.
                l0.throwOnFailure(this)
                setMessagesResult(Pair(shouldPartition, this))
                updatePagingState(this, shouldPartition)
            }
        } catch (e: Exception) {
            // The exception becomes an error response of the same type, which is set on
            // pollMessagesResult, reported with the URL and returned, so callers get a response
            // rather than the exception.
            val errResponse = e.toResponse<GetMessageResponse>(ChatCoreBaseResponse)
            setMessagesResult(Pair(shouldPartition, errResponse))
            l0.reportChatApiError(ApiEndpoints.getChatBaseUrl(), e)
            errResponse
        }
    }

    /**
     * Sends a start-session request carrying the payload token, the issue metadata and an optional
     * callback action. Any exception is reported with the URL and turned into an error response
     * rather than thrown.
     */
    suspend fun callGetOrCreateIssue(
        token: String,
        metaData: IssueMetaData,
        callbackRequest: CallbackRequestParams?
    ): ChatCoreBaseResponse<StartSessionResponse> = try {
        safeApiCall {
            chatCoreApiService.getOrStartSessionRequest(
                url = ApiEndpoints.getBaseUrl(),
                startSessionRequest = StartSessionRequest(
                    payloadToken = token,
                    metaData = metaData,
                    action = callbackRequest
                )
            )
        }.apply { l0.throwOnFailure(this) }
    } catch (e: Exception) {
        l0.reportChatApiError(ApiEndpoints.getBaseUrl(), e)
        e.toResponse<StartSessionResponse>(ChatCoreBaseResponse)
    }

    // Retries with a create callback when the first call succeeds without a session
    suspend fun getSessionFromGetOrCreateIssue(
        token: String,
        issueId: String
    ): ChatCoreBaseResponse<StartSessionResponse> {
        // Example: a successful first call whose data has no session leads to a second call with
        // CallbackRequestParams.create. A failed first call, or one that has a session, is
        // returned as is, so at most two requests are made.
        val response = callGetOrCreateIssue(token, IssueMetaData(issueId), null)
        if (response.status != ResponseStatus.SUCCESS) {
            return response
        }
        if (response.data?.session != null) {
            return response
        }
        return callGetOrCreateIssue(token, IssueMetaData(issueId), CallbackRequestParams.create)
    }

    /**
     * Polls for messages. A null partitionToken means a first page, and the request then asks for
     * partitioning.
     */
    suspend fun callGetPollMessages(
        pageSize: Int,
        conversationId: String,
        partitionToken: String?
    ): ChatCoreBaseResponse<GetMessageResponse> {
        val isFirstPage = partitionToken == null
        pollMessagesResult.postValue(Pair(false, ChatCoreBaseResponse.loading()))

        return try {
            safeApiCall {
                chatCoreApiService.getUserMessagesRequest(
                    url = ApiEndpoints.getUrl("user/users/pollmessages"),
                    size = pageSize,
                    shouldPartition = isFirstPage,
                    pagePartitionToken = partitionToken,
                    conversationId = conversationId
                )
            }.apply {
                l0.throwOnFailure(this)
                setMessagesResult(Pair(isFirstPage, this))
                updatePagingState(this, isFirstPage)
            }
        } catch (e: Exception) {
            val errResponse = e.toResponse<GetMessageResponse>(ChatCoreBaseResponse)
            // On error the page flag is false, even when a first page was polled, while the
            // success path uses isFirstPage.
            setMessagesResult(Pair(false, errResponse))
            l0.reportChatApiError(ApiEndpoints.getUrl("user/users/pollmessages"), e)
            errResponse
        }
    }

    /**
     * The app config, deferred config and pubsub config calls share one shape: the response is
     * returned on success, and any exception is reported with its URL and converted to an error
     * response of the same type.
     */
    suspend fun callGetAppConfig(): ChatCoreBaseResponse<AppConfigResponse> = try {
        safeApiCall {
            chatCoreApiService.getAppConfig(
                url = ApiEndpoints.getUrl("user/appConfigV2")
            )
        }.apply { l0.throwOnFailure(this) }
    } catch (e: Exception) {
        l0.reportChatApiError(ApiEndpoints.getUrl("user/appConfigV2"), e)
        e.toResponse<AppConfigResponse>(ChatCoreBaseResponse)
    }

    // gets Feedback Page Config
    suspend fun callGetFeedbackPageConfig(): ChatCoreBaseResponse<DeferredAppConfig> {
        return try {
            safeApiCall {
                chatCoreApiService.getDeferredAppConfig(
                    url = ApiEndpoints.getUrl("user/users/deferredAppConfig")
                )
            }.apply { l0.throwOnFailure(this) }
        } catch (e: Exception) {
            l0.reportChatApiError(
                ApiEndpoints.getUrl("user/users/deferredAppConfig"),
                e
            )
            e.toResponse<DeferredAppConfig>(ChatCoreBaseResponse)
        }
    }


    suspend fun callGetPubSubConfig(): ChatCoreBaseResponse<PubSubConfigResponse> = try {
        safeApiCall {
            chatCoreApiService.getPubsubConfig(
                url = ApiEndpoints.getUrl("user/pubsubconfig")
            )
        }.apply { l0.throwOnFailure(this) }
    } catch (e: Exception) {
        l0.reportChatApiError(
            ApiEndpoints.getUrl("user/pubsubconfig"),
            e
        )
        e.toResponse<PubSubConfigResponse>(ChatCoreBaseResponse)
    }

    /**
     * Forwards to the store, giving the same answer the delegation would.
     */
    override fun hasItem(internalMessageId: String?): Boolean {
        return messageStoreImpl.hasItem(internalMessageId)
    }

    override suspend fun downloadFile(url: String): ChatCoreBaseResponse<ResponseBody> {
        return downloadRepo.downloadFile(url)
    }

    /**
     * The list must be an ArrayList at runtime, because it is cast before the upload. The upload
     * runs under the given job and scope.
     */
    suspend fun fetchMessageBatch(
        job: Job,
        scope: CoroutineScope,
        mediaList: List<MediaFile>
    ): List<MediaUploadedData> {
        return chatCoreRepo.uploadMediaFile(job, scope, mediaList as ArrayList<MediaFile>)
    }

    /**
     * Uploads the file of a queued media message (fetchMessageBatch, under [job] so that cancelling the upload stops it)
     * and then sends the message with its uploaded file (buildMediaRequests); the answer goes to appConfigResult, and a
     * sent message leaves the local queue. A failed upload or send leaves it queued, and its failure is posted keyed by
     * the message id (MessageSendExceptionHandler), as a text's is, so its bubble shows as failed.
     */
    fun sendQueuedMedia(conversationId: String, queueData: SendMessageQueueData) {
        // A queued location has no file to upload: the queue's location branch sends it.
        if (queueData.message is LocationMessageQueueData) {
            // The location goes through retrySendMessage on IO, and a thrown error reaches
            // MessageSendExceptionHandler together with the queue data.
            scope.launch(Dispatchers.IO + MessageSendExceptionHandler(CoroutineExceptionHandler.Key, this, queueData)) { retrySendMessage(conversationId, queueData) }
            return
        }
        // A missing id, key or content type returns silently: the row stays queued and nothing is
        // posted.
        val media = queueData.message as? MediaMessageQueueData ?: return
        val messageId = queueData.messageId ?: return
        // The upload file is keyed by the media key and content type, and points at the stored
        // local uri.
        val file = MediaFile(media.key ?: return, media.contentType ?: return).apply { fileUrl = media.mediaUri }
        // The launched job is kept in job, so the upload can be cancelled from outside.
        job = scope.launch(Dispatchers.IO + MessageSendExceptionHandler(CoroutineExceptionHandler.Key, this, queueData)) {
            // The coroutine's own job is passed to the upload, so cancelling job also stops the
            // upload.
            val uploaded = fetchMessageBatch(coroutineContext.job, this, arrayListOf(file))
            // An empty upload result ends the send without an error, and the row stays queued for
            // a later retry.
            if (uploaded.isEmpty()) return@launch
            val replyId = queueData.replyMessage?.internalMessageId
            // Only this one media item becomes a request; its ttl, if set, is narrowed to Int.
            val files = buildMediaRequests(uploaded, conversationId, listOf(media), messageId, replyId, media.ttl?.toInt())
            val response = safeApiCall {
                // The message type falls back to media_message when the queue data has none, and a
                // reply id, if present, becomes the parent message.
                apiService.sendMultimediaMessageRequest(ApiEndpoints.getUrl("user/users/sendMessage"), MultimediaMessageBody(messageId,
                    conversationId, media.caption, queueData.message_type ?: "media_message", files, parentMessageBody = replyId?.let { ParentMessageRequest(it) }))
            }
            response.data?.let { appConfigResult.postValue(it) }
            // Only the local row is removed, not the bubble. A non-success status throws, so the
            // handler reports the failure.
            if (response.status == ResponseStatus.SUCCESS) deleteFailedMessage(messageId, false)
            else throw IllegalStateException("Media message was not sent")
        }
    }

    /**
     * Caches only list snippets that have a collapsed count. Example: a snippet at index 2 with a
     * null id is stored under 2, while one whose id is the empty string is not stored.
     */
    fun cacheSnippets(snippetData: List<SnippetResponseData>?, ownerData: OwnerData2) {
        snippetData?.forEachIndexed { index, responseData ->
            if (responseData.snippetData is SnippetItemListResponse<*>
                && responseData.layoutData?.collapsedCount != null
            ) {
                val snippetId = responseData.id ?: index.toString()
                if (snippetId.isNotEmpty()) {
                    snippetCache[snippetId] = ExpandCollapseChatWindowData(
                        ownerData = ownerData,
                        snippetResponseData = responseData
                    )
                }
            }
        }
    }

    /**
     * Marks the message as loading under its id, then submits it on IO. Any exception is dropped
     * by the empty handler, so nothing here replaces the loading state on failure.
     */
    private fun resendMessage(request: ZiaSubmitRequest) {
        messageUpdateResult.postValue(
            Pair(
                request.messageId,
                ChatCoreBaseResponse.loading()
            )
        )

        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        ) {
            ziaSubmitRequest(request)
        }
    }

    /**
     * Sends a journey response: its node's API call runs with the form's payload args.
     */
    fun sendJourneyResponse(context: Context, messageQueueData: SendMessageQueueData) =
        trackAndPerformApiCall(context, messageQueueData)

    /**
     * The form's payload args are attached to the action data before the tracking event and the
     * click action run, so the executed call carries them. With no journey data, every tracked
     * field and the action data are null.
     */
    private fun trackAndPerformApiCall(
        context: Context, messageQueueData: SendMessageQueueData?
    ) {
        val queueData = messageQueueData?.message as? JourneyResponseMessageQueueData
        val payloadArgs = queueData?.getPayloadArgs()
        queueData?.getApiCallActionData()?.additionalPayload = payloadArgs

        // Tracking event before the API call
        val oneSupportTable =
            ChatEventTracker.createOneSupportTable().apply {
                eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_PERFORMED"
                url = queueData?.getApiCallActionData()?.url
                componentId = payloadArgs?.get("component_id_1")
                pageId = payloadArgs?.get("page_id")
                journeyId = payloadArgs?.get("journey_id")
                journeyVariableId = payloadArgs?.get("journey_variable_id")
                formData = payloadArgs?.get("form_response")
            }
        // The event is posted before the API call starts.
        ChatEventTracker.postEventTable("one_support_events", oneSupportTable)

        // DynamicNodeApiCallback handles the outcome and receives this repository, the queue data
        // and the same payload args.
        ClickActionApiHelper.executeClickAction(
            commonsKitTag = "CHAT",
            data = queueData?.getApiCallActionData(),
            context = context,
            actionCallback = DynamicNodeApiCallback(this, messageQueueData, payloadArgs)
        )
    }

    /**
     * Returns true once a location message with an id has been sent and its result posted. It
     * returns false, with no request made, for a missing id or any other message type.
     */
    private suspend fun retrySendMessage(
        conversationId: String,
        messageQueueData: SendMessageQueueData
    ): Boolean {
        return when (val mes = messageQueueData.message) {
            is LocationMessageQueueData -> {
                messageQueueData.messageId?.let { messageId ->
                    safeApiCall {
                        sendLocationMessageRequest(
                            conversationId = conversationId,
                            locationMeta = mes,
                            messageInternalId = messageId,
                            messageToSend = messageQueueData
                        )
                    }.also { l0.throwOnFailure(it) }.let {
                        // A location sent leaves the local queue.
                        if (it.status == ResponseStatus.SUCCESS) deleteFailedMessage(messageId, false)
                        // Posted under the message id on success and on a non-success status
                        // alike. An exception thrown before this point leaves the method without a
                        // post.
                        messageDeleteResult.postValue(
                            Pair(
                                messageId,
                                it
                            )
                        )
                    }
                    true
                } ?: false
            }
            else -> false
        }
    }

    /**
     * Turns each queued media item into a CompleteUploadedFile, matching it to its upload by key.
     * Items whose key is null, or whose content type matches no MediaType, are left out, so the
     * result can be shorter than the input.
     */
    private fun buildMediaRequests(
        uploadedMediaList: List<MediaUploadedData>,
        conversationId: String,
        mediaMessages: List<MediaMessageQueueData>,
        clientMessageId: String,
        replyMessageId: String?,
        ttl: Int?
    ): ArrayList<CompleteUploadedFile> {
        val requestObjects = ArrayList<CompleteUploadedFile>()

        mediaMessages.forEach {
            val mediaUrl = it.metadata
            val contentType = it.contentType
            // The first MediaType whose contentType equals the item's gives the type name.
            val mediaType = MediaType.values().firstOrNull { type ->
                type.contentType == contentType
            }?.mediaType

            val mediaKey = it.key
            val mediaTypeName = mediaType ?: ""

            val caption = it.caption
            // Missing dimensions are sent as 0.
            val width = mediaUrl?.width ?: 0
            val height = mediaUrl?.height ?: 0
            // With no matching upload, the item is still sent, with an empty upload id and no
            // parts.
            val currentUpload = uploadedMediaList.firstOrNull { param ->
                param.key == mediaKey
            }
            val uploadId = currentUpload?.uploadId ?: ""
            val uploadedParts = currentUpload?.uploadedParts ?: ArrayList()

            // Example: an item typed video gets its metadata and a duration in videoAttributes,
            // but no audio or pdf attributes. An item typed audio gets only audioAttributes, and
            // its metadata is null.
            val metaData = if (mediaTypeName == "image" || mediaTypeName == "video" || mediaTypeName == "pdf") {
                it.metadata
            } else null

            val audioAttributes = if (mediaTypeName == "audio") {
                AudioAttributes(
                    duration = mediaUrl?.duration
                )
            } else null

            val videoAttributes = if (mediaTypeName == "video") {
                AudioAttributes(
                    duration = mediaUrl?.duration
                )
            } else null

            val pdfAttributes = if (mediaTypeName == "pdf") {
                PDFAttributes(
                    displayFileName = mediaUrl?.displayName
                )
            } else null

            if (mediaKey != null && mediaType != null) {
                requestObjects.add(
                    CompleteUploadedFile(
                        conversationId,
                        clientMessageId,
                        mediaKey,
                        caption,
                        width,
                        height,
                        uploadId,
                        uploadedParts,
                        mediaTypeName,
                        metaData,
                        replyMessageId?.let { replyId ->
                            ParentMessageRequest(replyId)
                        },
                        audioAttributes,
                        videoAttributes,
                        pdfAttributes,
                        mediaUrl?.displayName,
                        ttl
                    )
                )
            }
        }

        return requestObjects
    }

    // Deletes temp media files that no queued media or email message still refers to
    private suspend fun cleanUpMediaFiles() {
        // Nothing is deleted if there is no temp directory or it cannot be listed.
        val cacheFilePath = MediaUtils.getTempMediaDir()?.listFiles()?.toList() ?: return

        // The dao returns the queued rows of the media and email types. With no dao the list is
        // null, so every temp file counts as unreferenced and is deleted.
        val list = messageDao?.insertMessages(
            listOf(
                "media_message",
                "email_message"
            )
        )

        cacheFilePath.forEach { fileToCheck ->
            val isPresent = list?.any {
                // Each row's body is read as media queue data and its uri path is compared with
                // the file's path; a file is kept if any row matches.
                val queueData = ChatJsonUtils.fromJson(MediaMessageQueueData::class.java, it.message) as? MediaMessageQueueData
                val uriMeta = Uri.parse(queueData?.mediaUri).path
                uriMeta == Uri.parse(fileToCheck.path).path
            } ?: false

            if (!isPresent) {
                fileToCheck.delete()
            }
        }
    }

    companion object {}

    /**
     * Forwards to the store; deleteFailedMessage calls the store's removeItem directly.
     */
    override fun removeItem(messageId: String) {
        messageStoreImpl.removeItem(messageId)
    }

    /**
     * Marks the window bubble of [messageId] as still sending, or as sent once the server has
     * accepted it. A null id, an id with no bubble in the window, or a message that is not a
     * bubble is skipped.
     */
    fun updateMessageSending(messageId: String?, isSending: Boolean) {
        val item = messageStoreImpl.findWindowItem(messageId) ?: return
        (item.chatCollectionData as? BaseBubbleData)?.deliveryStatus =
            if (isSending) DeliveryStatus2.SENDING else DeliveryStatus2.SENT
    }

}
