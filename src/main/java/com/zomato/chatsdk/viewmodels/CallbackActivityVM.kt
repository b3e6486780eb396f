package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.request.CallbackRequestParams
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.repositories.data.CallbackActivityInitData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.updateSubscriptions
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.button.ButtonData
import android.os.Bundle
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State and work of the callback screen: the start-up flow (tokens, pub-sub config, callback
 * conversation), the callback session pushed over MQTT, and the cancel and call-again requests.
 */
class CallbackActivityVM(
    val repository: CallbackActivityRepo,
    val mqttSubscriber: MqttSubscriber,
) : ViewModel() {

    enum class CallbackAction { RETRY, CANCEL }

    enum class CallbackStatus { RESOLVED }

    val callbackActivityInitData = CallbackActivityInitData()

    // The name the start-up coroutines read the init data under.
    val callbackInitData: CallbackActivityInitData get() = callbackActivityInitData

    val conversationId: String? get() = callbackActivityInitData.conversationId

    // Number of times the screen has been loaded, reported with the load event.
    var conversationKey = 0

    val errorStateBannerVM = ErrorStateBannerVMImpl()
    val errorBannerViewModel: ErrorStateBannerVMImpl get() = errorStateBannerVM

    // Live data the screen observes
    val resultLiveData = MutableLiveData<Int>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Int>()
    val errorState: MutableLiveData<Int> get() = errorLiveData
    val statusLiveData = MutableLiveData<Boolean>()
    val actionLiveData = MutableLiveData<CallbackAction>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val responseLiveData = MutableLiveData<CallbackSession>()
    val stateLiveData = MutableLiveData<Boolean>()
    val isFlowReady = MutableLiveData<Boolean>()
    val disconnectedLiveData = MutableLiveData<Boolean>()
    val callAgainLiveData = MutableLiveData<ChatCoreBaseResponse<StartCallbackSessionResponse>>()
    val cancelCallbackLiveData = MutableLiveData<ChatCoreBaseResponse<StartCallbackSessionResponse>>()

    // MQTT and job state
    var isMessagingConnected = false
    var isInBackground = false
    var subscriptionJob: Job? = null
    var messagingJob: Job? = null
    var fetchJob: Job? = null
    var job: Job? = null
    private var payloadArgs: Serializable? = null
    private var payloadToken: String? = null
    private var session: CallbackSession? = null

    /** The callback session last applied; the agent card's chat button opens its conversation. */
    val sessionData: CallbackSession? get() = session

    // Connected once every topic of the callback conversation is subscribed.
    fun isMqttConnected(): Boolean =
        callbackActivityInitData.getMqttConfigs().all { ChatCoreManager.isSubscribed(mqttSubscriber, it.topic) } &&
            callbackActivityInitData.mqttAuthData != null

    /**
     * Null arguments keep the values of an earlier call, so a retry reuses them.
     */
    fun loadInitialData(payloadApiVars: Serializable?, conversationId: String?) {
        payloadApiVars?.let { payloadArgs = it; callbackActivityInitData.payloadArgs = it }
        conversationId?.let { callbackActivityInitData.conversationId = it }
        conversationKey++
        loadingLiveData.postValue(true)
        fetchJob = viewModelScope.launch(StartupFlowHandler()) {
            initialStartupFlowCoroutine(System.currentTimeMillis())
            loadingLiveData.postValue(false)
        }
    }

    /**
     * Exchanges the payload for a session token once; with no payload the step succeeds.
     */
    suspend fun fetchPayloadToken(): Pair<Boolean, Int> {
        if (payloadToken == null) {
            val payload = payloadArgs ?: return true to -1
            payloadToken = ChatSdkInitializer.initInterface.processBundleData(payload, Bundle()).errorMessage
        }
        ChatCoreManager.setPayloadToken(payloadToken)
        return !payloadToken.isNullOrEmpty() to -1
    }

    /**
     * Fetches the pub-sub config; the user's topic is kept for the subscriptions.
     */
    suspend fun fetchPubSubConfig(): Pair<Boolean, Int> {
        val response = repository.callGetPubSubConfig()
        if (response.status == ResponseStatus.SUCCESS) {
            response.data?.userPubSubConfig?.let { info ->
                info.topic?.let { callbackActivityInitData.userMqttConfig = MqttTopicConfig(it, info.qos ?: 0) }
            }
        }
        return (response.status == ResponseStatus.SUCCESS) to (response.error?.code ?: -1)
    }

    /**
     * Gets or creates the callback conversation; its session is applied.
     */
    suspend fun fetchCallbackConversation(conversationId: String?): Pair<Boolean, Int> {
        val response = repository.callGetOrCreateCallbackSession(
            payloadToken,
            if (conversationId == null) CallbackRequestParams.create else null
        )
        response.data?.session?.let { updateSession(it) }
        return (response.status == ResponseStatus.SUCCESS) to (response.error?.code ?: -1)
    }

    /**
     * Applies a callback session: its conversation topic is subscribed and the screen redrawn.
     */
    fun updateSession(callbackSession: CallbackSession) {
        session = callbackSession
        callbackSession.conversationId?.let { callbackActivityInitData.conversationId = it }
        callbackSession.conversationUserPubsubInfo?.let { info ->
            info.topic?.let { callbackActivityInitData.conversationUserMqttConfig = MqttTopicConfig(it, info.qos ?: 0) }
        }
        responseLiveData.postValue(callbackSession)
    }

    fun handleSession(callbackSession: CallbackSession) = updateSession(callbackSession)

    fun onCallbackSessionUpdated(callbackSession: CallbackSession) = updateSession(callbackSession)

    /** [fetchPayloadToken] in the form its resuming continuation (FetchPayloadTokenContinuation2) calls it. */
    fun fetchPayloadTokenApiJob(continuation: Continuation<Any?>): Any? =
        (suspend { fetchPayloadToken() } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)

    /** [fetchPubSubConfig] in the form its resuming continuation (GetPubSubConfigContinuation2) calls it. */
    fun getPubSubConfig(continuation: Continuation<Any?>): Any? =
        (suspend { fetchPubSubConfig() } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)

    /** [fetchCallbackConversation] in the form its resuming continuation (GetCallbackConversationContinuation) calls it. */
    fun getCallbackConversation(conversationId: String?, continuation: Continuation<Any?>): Any? =
        (suspend { fetchCallbackConversation(conversationId) } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)

    fun subscribeToConversation() {
        subscriptionJob?.cancel()
        subscriptionJob = viewModelScope.launch(Dispatchers.IO) { resumeSubscriptions() }
    }

    fun resumeMessaging() {
        subscribeToConversation()
    }

    private fun resumeSubscriptions() {
        updateSubscriptions(
            mqttSubscriber,
            callbackActivityInitData.mqttAuthData,
            callbackActivityInitData.getMqttConfigs()
        )
    }

    fun onConnectivityRestored() {
        if (!isMessagingConnected) resumeMessaging()
    }

    /** Reloads the screen's state from the server (the error banner's retry once back online). */
    fun refreshState() {
        refreshLiveData.postValue(true)
        loadInitialData(null, null)
    }

    // The timer ran out: the screen reloads to show the session's current state.
    fun onTimerFinished() {
        refreshLiveData.postValue(true)
        loadInitialData(null, null)
    }

    fun onCallbackButtonClick(buttonData: ButtonData?) {
        ChatEventTracker.trackEventWithDetails("CALLBACK_AGENT_BUTTON_CLICKED", buttonData?.text)
    }

    fun onBannerRetryClick(item: ErrorStateBannerData) {
        errorStateBannerVM.removeBanner(item.key)
        resumeMessaging()
    }

    fun onBannerDismissed(item: ErrorStateBannerData) {
        errorStateBannerVM.removeBanner(item.key)
    }

    /**
     * The footer button cancels the callback request.
     */
    fun onActionButtonClicked() {
        actionLiveData.postValue(CallbackAction.CANCEL)
        job = viewModelScope.launch(Dispatchers.IO) {
            CancelCallbackRequestContinuation(this@CallbackActivityVM).run()
        }
    }

    /** The footer CTA: RETRY requests the call again, CANCEL cancels the request. */
    fun handleAction(action: CallbackAction) = when (action) {
        CallbackAction.RETRY -> onCallbackAgainClick()
        CallbackAction.CANCEL -> onActionButtonClicked()
    }

    fun onCallbackAgainClick() {
        job = viewModelScope.launch(Dispatchers.IO) { requestCallAgainCoroutine() }
    }

    /**
     * A resolved callback closes the screen with an OK result.
     */
    fun updateStatus(status: CallbackStatus) {
        when (status) {
            CallbackStatus.RESOLVED -> resultLiveData.postValue(android.app.Activity.RESULT_OK)
        }
    }

    private inner class StartupFlowHandler :
        kotlin.coroutines.AbstractCoroutineContextElement(kotlinx.coroutines.CoroutineExceptionHandler),
        kotlinx.coroutines.CoroutineExceptionHandler {
        override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
            ChatEventTracker.logException(exception, false)
            errorLiveData.postValue(-1)
        }
    }

    class Factory(
        private val repository: CallbackActivityRepo,
        private val mqttSubscriber: MqttSubscriber,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The unchecked cast ignores modelClass, so use this factory only for CallbackActivityVM.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CallbackActivityVM(repository, mqttSubscriber) as T
    }
}
