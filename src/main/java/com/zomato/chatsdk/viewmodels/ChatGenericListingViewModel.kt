/*
 * Runs the startup of a chat listing screen. initiateStartupFlow first refreshes the access token
 * and resolves a payload token in parallel on IO threads. It then either fires a configured API
 * click action or fetches listing data through the repository. Results reach the UI through
 * LiveData: listing data arrives via the repository's own LiveData, failures set
 * errorCodeLiveData, and a successful direct fetch sets loadedLiveData. Each phase posts a
 * tracking event with the milliseconds since the previous step and since start. Factory builds the
 * view model around a given repository.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatuikit.helpers.formatTimecodeMillis
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatGenericListingCallback
import com.zomato.chatsdk.repositories.ChatGenericListingRepo
import com.zomato.chatsdk.utils.helpers.findFirstFailedStep
import com.zomato.chatsdk.utils.helpers.refreshAccessTokenIfExpired
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ChatGenericListingViewModel(private val repository: ChatGenericListingRepo) : ViewModel() {

    var payloadArgs = HashMap<String, String>()
    /**
     * Once non-null, it is kept, so later calls to ensurePayloadToken skip the init interface.
     */
    private var payloadToken: String? = null
    var startupAction: ActionItemData? = null
    var goToAction: GoToActionData? = null
    var startupPrimaryText: String? = null
    var startupSecondaryText: String? = null
    var loaderVisible = false
    /**
     * Counts how many times initiateStartupFlow has run on this instance and is reported with the
     * loaded event.
     */
    private var loadingCount = 0
    val listingLiveData = repository.response
    val listingResponseLiveData: MutableLiveData<ChatCoreBaseResponse<ChatGenericListingResponseData>> = repository.actionResult
    val errorCodeLiveData = MutableLiveData<Int>()
    val loadedLiveData = MutableLiveData<Boolean>()

    companion object {
        const val INITIAL_STEP = 0
    }

    /**
     * Returns (success, errorCode), where success is true only for a non-empty token. errorCode
     * stays -1 when a cached token is reused; for example, a cached "abc" gives (true, -1). The
     * token is handed to ChatCoreManager on every call, even when it is null.
     */
    suspend fun ensurePayloadToken(): Pair<Boolean, Int> {
        var errorCode = -1
        if (payloadToken == null) {
            val result = ChatSdkInitializer.getInitInterface().processBundleData(null, null)
            payloadToken = result.errorMessage
            errorCode = result.errorCode
        }

        ChatCoreManager.setPayloadToken(payloadToken)
        return Pair(payloadToken.isNullOrEmpty().not(), errorCode)
    }

    fun initiateStartupFlow() {
        val startTime = System.currentTimeMillis()

        ChatEventTracker.trackEventWithMap(
            eventName = "LOADER_VISIBLE",
            map = mapOf("current_time" to startTime.toString())
        )

        loadingCount++
        val handler = CoroutineExceptionHandler { _, throwable ->
            l0.reportChatError(throwable, name = "startup_flow")
        }
        viewModelScope.launch(handler) {
            // Both steps run concurrently, and awaitAll waits for both. If either throws, the
            // exception reaches the handler and the rest of this block is skipped.
            val tokenResults = awaitAll(
                async(Dispatchers.IO) {
                    refreshAccessTokenIfExpired()
                },
                async(Dispatchers.IO) {
                    ensurePayloadToken()
                }
            )
            // The result is used as a pair: first tells whether step 0 passed, and second is the
            // error code published when it did not.
            val firstFailedResultData = tokenResults.findFirstFailedStep()
            val step0EventName = if (firstFailedResultData.first) {
                "STEP_0_DONE"
            } else {
                "STEP_0_FAILED"
            }
            val step0Time = System.currentTimeMillis()
            ChatEventTracker.trackEventWithMap(
                eventName = step0EventName,
                map = mapOf(
                    "current_time" to step0Time.toString(),
                    "time_taken" to (step0Time - startTime).toString(),
                    "total_time_since_start" to (step0Time - startTime).toString()
                ),
            )

            // On failure, the UI receives the error code and the flow stops before any listing
            // request or action.
            if (step0EventName == "STEP_0_FAILED") {
                errorCodeLiveData.value = firstFailedResultData.second
                return@launch
            }

            // An API action set by the caller replaces the plain listing fetch, with payloadArgs
            // attached as its additional payload. Its result goes to the repository through
            // ChatGenericListingCallback rather than back into this coroutine, so this branch
            // posts no step 1 or loaded events.
            if (startupAction?.actionData is ApiCallActionData) {
                (startupAction?.actionData as ApiCallActionData).additionalPayload =
                    payloadArgs
                ClickActionApiHelper.executeClickAction(
                    commonsKitTag = "CHAT",
                    data = startupAction?.actionData as ApiCallActionData,
                    context = repository.context,
                    actionCallback = ChatGenericListingCallback(repository)
                )
            } else {
                // The request is launched on Main and awaited at once, so the steps below always
                // see its result.
                val listingResponse =
                    async(Dispatchers.Main) { repository.getChatGenericListingResponseData(payloadArgs) }.await()
                val listingResultData =
                    listingResponse as? ChatCoreBaseResponse<ChatGenericListingResponseData>
                // Only an explicit ERROR status counts as failure; a null or non-matching response
                // is treated as done.
                val step1EventName = if (listingResultData?.status == ResponseStatus.ERROR) {
                    "STEP_1_FAILED"
                } else {
                    "STEP_1_DONE"
                }
                val step1Time = System.currentTimeMillis()
                ChatEventTracker.trackEventWithMap(
                    eventName = step1EventName,
                    map = mapOf(
                        "current_time" to step1Time.toString(),
                        "time_taken" to (step1Time - step0Time).toString(),
                        "total_time_since_start" to (step1Time - startTime).toString()
                    ),
                )

                if (step1EventName == "STEP_1_FAILED") {
                    // The error code falls back to -1 when the response carries none.
                    errorCodeLiveData.value =
                        if (listingResultData?.status == ResponseStatus.SUCCESS) {
                            -1
                        } else {
                            listingResultData?.error?.code ?: -1
                        }
                    return@launch
                }
                loadedLiveData.value = true
                val loadedTime = System.currentTimeMillis()
                // firstExtra is the total startup time formatted by formatTimecodeMillis, and
                // secondExtra is the run count.
                ChatEventTracker.trackEventWithDetails(
                    eventName = "SUPPORT_HUB_WINDOW_LOADED",
                    firstExtra = (loadedTime - startTime).formatTimecodeMillis(),
                    secondExtra = loadingCount.toString(),
                )
            }
        }
    }

    /**
     * create ignores modelClass and always returns a new ChatGenericListingViewModel built around
     * repo.
     */
    class Factory(private val repo: ChatGenericListingRepo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChatGenericListingViewModel(repo) as T
    }
}
