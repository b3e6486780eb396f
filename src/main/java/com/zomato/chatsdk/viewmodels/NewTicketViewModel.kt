package com.zomato.chatsdk.viewmodels

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorData
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.data.ChatDataItem
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.helpers.formatTimecodeMillis
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.NewTicketActivityRepo
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.helpers.findFirstFailedStep
import com.zomato.chatsdk.utils.helpers.refreshAccessTokenIfExpired
import com.zomato.chatsdk.viewmodels.helpers.SelectionState
import com.zomato.lifecycle.LiveDataUtils
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class NewTicketViewModel(private val repository: NewTicketActivityRepo) : ViewModel() {

    /** Receives the error code of a failed startup step. */
    val loaderVisible = MutableLiveData<Int>()
    val isFlowReady = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Int>()
    val formResult = MutableLiveData<ChatCoreBaseResponse<RaiseTicketResponse>>()
    val pageState = MutableLiveData<SelectionState?>()
    // Upload queue updates are only handled while this is set.
    var isObserving = false
    private var initialStatePending = false

    val ticketFormData = MutableLiveData<NewTicketFormApiData>()
    /** Drives multi-media upload, progress, validation, and fetch-more pagination. */
    val ticketPager = ChatDynamicFormHelper(repository)

    init {
        // The repository is given this ViewModel's scope, so its work is bound to this ViewModel's
        // lifetime.
        repository.attachScope(viewModelScope)
        ticketPager.interaction = object : ChatDynamicFormHelper.Interaction {
            override fun onQueueEmpty() {
                // Queue updates are ignored unless isObserving is set, so no page state or
                // submission comes from them.
                if (!isObserving) return

                val mediaList = androidx.constraintlayout.motion.widget.TokenMigrationCallback.pendingUploads(
                    repository.mediaList
                )
                // This uses value rather than postValue, so the callback must run on the main
                // thread.
                pageState.value = buildPageState(mediaList)
                // An empty queue means all uploads are done. The submit runs only if loadNextPage
                // left a request pending.
                if (mediaList.first.isEmpty()) {
                    publishInitialState()
                }
            }

            override fun getViewModelScope(): CoroutineScope = viewModelScope
        }
        LiveDataUtils.observeForever(
            repository.uploadLiveData,
            ticketPager.zeusTask
        )
    }

    private var startupPayload: Serializable? = null
    private var startupBundle: Bundle? = null
    private var payloadToken: String? = null

    /**
     * Fetches the payload token from the provided [payload] and [payloadBundle],
     * only if [payloadToken] hasn't been set yet. Stores it in [payloadToken] and
     * registers the current token with [ChatCoreManager] in every case.
     *
     * @return [Pair] with success flag (true = token present, false = failure)
     *         and the error code from [ChatSdkErrorData] (-1 if no fetch was made).
     */
    private suspend fun fetchPayloadToken(
        payload: Serializable?,
        payloadBundle: Bundle?
    ): Pair<Boolean, Int> {
        var errorCode = -1
        // The token is resolved only once. Later calls reuse the stored token and report error
        // code -1, because no fetch was made.
        if (payloadToken == null && payload != null) {
            val encryptResponse =
                ChatSdkInitializer.initInterface.processBundleData(
                    payload,
                    payloadBundle
                )
            // The token is taken from the response's errorMessage field. The errorCode is kept so
            // a failed step can report it.
            payloadToken = encryptResponse.errorMessage
            errorCode = encryptResponse.errorCode
        }
        // This runs even when nothing was fetched, so ChatCoreManager always holds the current
        // token, which may be null.
        ChatCoreManager.setPayloadToken(payloadToken)
        val success = !payloadToken.isNullOrEmpty()
        return Pair(success, errorCode)
    }

    /**
     * Fetches app config from the server. Applies it internally via
     * [ChatSdkConfig.applyRemoteConfig].
     *
     * @return [Pair] with success flag (true = resolved, false = failure)
     *         and the error code of the response (-1 if absent).
     */
    private suspend fun fetchAppConfig(): Pair<Boolean, Int> {
        val response = repository.callGetAppConfig()
        when (response?.status) {
            ResponseStatus.SUCCESS -> {
                ChatSdkConfig.applyRemoteConfig(response.data?.config)
            }
            ResponseStatus.FAILURE -> {
                // Only an explicit FAILURE posts errorState. A null or other status fails the step
                // without posting it.
                errorState.postValue(1)
            }
            else -> {}
        }
        // A null response, or any status other than SUCCESS, counts as failure. A missing error
        // code becomes -1.
        val success = response?.status == ResponseStatus.SUCCESS
        val errorCode = response?.error?.code ?: -1
        return Pair(success, errorCode)
    }

    /**
     * Fetches the new ticket form. On success its sections are handed to the
     * repository and the form data is published to [ticketFormData].
     *
     * @return [Pair] with success flag (true = resolved, false = failure)
     *         and the error code of the response (-1 if absent).
     */
    private suspend fun fetchTicketForm(): Pair<Boolean, Int> {
        val response = repository.callGetNewTicketForm()
        when (response?.status) {
            ResponseStatus.SUCCESS -> {
                repository.mediaList = response.data?.form?.sections
                ticketFormData.postValue(response.data)
            }
            ResponseStatus.FAILURE -> {
                errorState.postValue(1)
            }
            else -> {}
        }
        val success = response?.status == ResponseStatus.SUCCESS
        val errorCode = response?.error?.code ?: -1
        return Pair(success, errorCode)
    }


    /**
     * Runs the startup flow: refreshes the access token and resolves the payload
     * token, then fetches the ticket form and app config, tracking each step.
     */
    fun startLoading(payload: Serializable?, payloadBundle: Bundle?) {
        // Null arguments never overwrite stored values, so a retry with nulls reuses the payload
        // and bundle from an earlier call.
        if (payload != null) startupPayload = payload
        if (payloadBundle != null) startupBundle = payloadBundle
        val startTime = System.currentTimeMillis()
        ChatEventTracker.trackEventWithMap(
            "LOADER_VISIBLE",
            hashMapOf(Pair("current_time", startTime.toString()))
        )
        // This is incremented on every call, including retries, and is reported in
        // NEW_TICKET_WINDOW_LOADED.
        loadCount++

        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            com.google.android.play.core.splitinstall.l0.reportChatError(
                throwable,
                null,
                "new_ticket_initial_startup_flow",
                2
            )
        }

        viewModelScope.launch(errorHandler) {
            // Both tasks run concurrently. Step 1 does not start until both have finished.
            val deferredTasks = awaitAll(
                async(Dispatchers.Default) {
                    refreshAccessTokenIfExpired()
                },
                async(Dispatchers.Default) {
                    fetchPayloadToken(startupPayload, startupBundle)
                }
            )

            // The combined result decides whether step 0 is logged as done or failed, and which
            // error code reaches loaderVisible.
            val (auth0Success, auth0ErrorCode) = findFirstFailedStep(deferredTasks)

            // Step 0: access token and payload token
            val auth0EventName = when {
                auth0Success -> "STEP_0_DONE"
                else -> "STEP_0_FAILED"
            }
            val auth0EndTime = System.currentTimeMillis()
            // Step 0 starts the timeline, so its time_taken and total_time_since_start are the
            // same value.
            val auth0Elapsed = auth0EndTime - startTime
            ChatEventTracker.trackEventWithMap(
                auth0EventName,
                hashMapOf(
                    Pair("current_time", auth0EndTime.toString()),
                    Pair("time_taken", auth0Elapsed.toString()),
                    Pair("total_time_since_start", auth0Elapsed.toString())
                )
            )
            // An early return skips step 1, so no form or config is fetched after an auth failure.
            if (auth0EventName == "STEP_0_FAILED") {
                loaderVisible.postValue(auth0ErrorCode)
                return@launch
            }

            val appConfigTask = awaitAll(
                async(Dispatchers.Default) {
                    fetchTicketForm()
                },
                async(Dispatchers.Default) {
                    fetchAppConfig()
                }
            )

            val (formSuccess, formErrorCode) = findFirstFailedStep(appConfigTask)

            // Step 1: ticket form and app config
            val stepEventName = when {
                formSuccess -> "STEP_1_DONE"
                else -> "STEP_1_FAILED"
            }
            val stepEndTime = System.currentTimeMillis()
            ChatEventTracker.trackEventWithMap(
                stepEventName,
                hashMapOf(
                    Pair("current_time", stepEndTime.toString()),
                    Pair("time_taken", (stepEndTime - auth0EndTime).toString()),
                    Pair("total_time_since_start", (stepEndTime - startTime).toString())
                )
            )
            // On failure the error code goes to loaderVisible, and isFlowReady stays unset.
            if (stepEventName == "STEP_1_FAILED") {
                loaderVisible.postValue(formErrorCode)
                return@launch
            }

            // All steps succeeded
            isFlowReady.postValue(true)
            val loadDuration = System.currentTimeMillis() - startTime
            ChatEventTracker.trackEventWithDetails(
                eventName = "NEW_TICKET_WINDOW_LOADED",
                loadDuration.formatTimecodeMillis(),
                loadCount.toString()
            )
        }
    }

    /** Converts queued upload items into CURRENT / TOTAL page state. */
    private fun buildPageState(result: Pair<List<*>, Int>): SelectionState {
        val (items, totalCount) = result
        // This is the index of the first unfinished item. For example, 5 total with 2 still queued
        // gives 3.
        val current = totalCount - items.size
        return SelectionState(
            end = totalCount,
            selected = !ticketPager.isProcessing && ticketPager.currentUpload == null && current < totalCount,
            start = totalCount - items.size
        )
    }

    /**
     * Primary forward action. Once all fields are valid, queued uploads publish the
     * page state and are retried; an empty queue publishes the initial state.
     */
    fun loadNextPage() {
        if (ticketPager.areAllFieldsValid()) {
            // The flag is set before checking the queue. That way, if uploads are pending,
            // onQueueEmpty can submit once they drain.
            initialStatePending = true

            val mediaList = androidx.constraintlayout.motion.widget.TokenMigrationCallback.pendingUploads(
                repository.mediaList
            )

            if (mediaList.first.isNotEmpty()) {
                // selected is forced to false while failed uploads are being retried.
                pageState.value = buildPageState(mediaList).apply { selected = false }
                ticketPager.retryAllFailedUploads()
            }
            else {
                publishInitialState()
            }
        }
    }

    /**
     * Runs once after [loadNextPage] requested it: posts a loading state and
     * submits the form in the background.
     */
    private fun publishInitialState() {
        // Clearing the flag makes each loadNextPage submit at most once, even if an empty queue is
        // reported again.
        if (!initialStatePending) return
        initialStatePending = false
        // The loading state is posted before the request starts, so observers see it first.
        formResult.postValue(ChatCoreBaseResponse.loading())
        viewModelScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
            com.google.android.play.core.splitinstall.l0.reportChatError(
                throwable,
                null,
                "new_ticket_raise_ticket",
                2
            )
        }) {
            // The token may be null if step 0 never ran or succeeded for this instance.
            formResult.postValue(repository.raiseTicket(payloadToken))
        }
    }

    override fun onCleared() {
        // The upload observer was added with observeForever, so it must be removed explicitly
        // here. Otherwise it would outlive this ViewModel.
        LiveDataUtils.removeObserver(
            repository.uploadLiveData,
            ticketPager.zeusTask
        )
        // This stops repository work tied to the scope attached in init.
        repository.cancelScope()
        super.onCleared()
    }

    var loadCount: Int = 0

    /**
     * Whether the ticket submit popup is on screen; kept here so it survives the activity being
     * recreated.
     */
    var submitPopupShown: Boolean = false

    class NewTicketViewModelFactory(private val repo: NewTicketActivityRepo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The repository passed to the factory is shared by every ViewModel it creates.
            return NewTicketViewModel(repo) as T
        }
    }
}
