/*
 * Runs the chat start-up sequence in numbered steps, each awaiting parallel IO jobs before the
 * next begins: tokens, then conversation, pub-sub and app config, then messages alongside an MQTT
 * subscription refresh, then locally failed messages. Each step reached tracks a DONE or FAILED
 * event with timings. A failed step posts its error code to retryCountLiveData and ends the flow,
 * as does a session that needs the blocker popup.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.formatTimecodeMillis
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.helpers.findFirstFailedStep
import com.zomato.chatsdk.utils.helpers.updateSubscriptions
import com.zomato.ui.atomiclib.utils.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class StartUpFlowCoroutine(
    private val flowExtra: java.io.Serializable?,
    private val startMillis: Long,
    private val viewModel: ChatMainViewModel
) {
    /**
     * The async jobs are children of this coroutineScope, so a job that throws cancels its
     * siblings and the exception leaves invoke; the early returns end the scope normally.
     */
    suspend operator fun invoke(): kotlin.Unit = coroutineScope {
        val extraMap = flowExtra as? HashMap<*, *>
        // Read only when flowExtra is a HashMap; a non-null value that is not a String makes this
        // cast throw.
        val flowType = extraMap?.get("flowType") as String?
        var currentTime = System.currentTimeMillis()

        // Step 0: the builder flow runs a single job, other flows run two jobs in parallel
        val step0Results: List<Pair<Boolean, Int>> =
            if (flowType == "builder") {
                awaitAll(async(Dispatchers.IO) { fetchAccessAndPayloadTokensJob(viewModel) })
            } else {
                awaitAll(
                    async(Dispatchers.IO) { fetchAccessTokenJob() },
                    async(Dispatchers.IO) { fetchPayloadTokenJob(viewModel) }
                )
            }
        // Only the first failure is reported.
        val step0Result = findFirstFailedStep(step0Results)
        val step0Event = if (step0Result.first) "STEP_0_DONE" else "STEP_0_FAILED"
        // Step 0 measures from startMillis, so its time_taken equals total_time_since_start:
        // startMillis 1000 and now 1800 give 800 for both.
        var previousTime = startMillis
        currentTime = System.currentTimeMillis()
        ChatEventTracker.trackEventWithMap(step0Event, hashMapOf(
            "current_time" to currentTime.toString(),
            "time_taken" to (currentTime - previousTime).toString(),
            "total_time_since_start" to (currentTime - startMillis).toString()
        ))
        if (step0Event == "STEP_0_FAILED") {
            viewModel.retryCountLiveData.postValue(step0Result.second)
            return@coroutineScope
        }

        // Step 1: Get Conversation Config + MQTT + App Config
        val step1Results = awaitAll(
            async(Dispatchers.IO) { getConversationConfigJob(viewModel) },
            async(Dispatchers.IO) { PubSubConfigJobCoroutine(viewModel).invoke() },
            async(Dispatchers.IO) { getAppConfigJob(viewModel) }
        )
        // Results are read by position in the async order above; a result that is not a
        // ChatCoreBaseResponse becomes null, which step1Result treats as not SUCCESS.
        val conversationResult = getOrNull(0, step1Results) as? ChatCoreBaseResponse<*>
        val mqttResult = getOrNull(1, step1Results) as? ChatCoreBaseResponse<*>
        val appConfigResult = getOrNull(2, step1Results) as? ChatCoreBaseResponse<*>
        val step1Result = step1Result(conversationResult, mqttResult, appConfigResult)
        val step1Event = if (step1Result.first) "STEP_1_DONE" else "STEP_1_FAILED"
        // From here previousTime is the last step's end, so time_taken covers this step alone:
        // step 0 at 1800 and step 1 at 2500 give time_taken 700 and a total of 1500.
        previousTime = currentTime
        currentTime = System.currentTimeMillis()
        ChatEventTracker.trackEventWithMap(step1Event, hashMapOf(
            "current_time" to currentTime.toString(),
            "time_taken" to (currentTime - previousTime).toString(),
            "total_time_since_start" to (currentTime - startMillis).toString()
        ))
        if (step1Event == "STEP_1_FAILED") {
            viewModel.retryCountLiveData.postValue(step1Result.second)
            return@coroutineScope
        }

        // When user data is complete, step1Result ignores this response, so it may be failed or
        // null here; a null session skips the popup check.
        val sessionResponse = (conversationResult?.data) as? StartSessionResponse
        val sessionData = sessionResponse?.session
        if (sessionData?.shouldShowBlockerPopup == true) {
            val eventTime = System.currentTimeMillis()
            ChatEventTracker.trackEventWithMap("CHAT_WINDOW_LOADED", hashMapOf(
                "var1" to formatTimecodeMillis(eventTime - startMillis),
                "var2" to viewModel.lastIndex.toString(),
                "shouldShowBlockerPopup" to "true"
            ))
            // This path skips the feedback config, the messages, the subscription refresh and step
            // 3, and posts nothing to isLoadingLiveData.
            return@coroutineScope
        }
        
        // Skipped when the session config sets shouldCallDeferredAppConfig to false
        val shouldCallDeferredAppConfig = ChatSdkConfig.sessionConfig?.shouldCallDeferredAppConfig
        // A null session config or a null flag still runs the fetch.
        if (shouldCallDeferredAppConfig != null && shouldCallDeferredAppConfig == false) {
            l0.f = null
        } else {
            // This job is started in the view model's scope and never awaited, so start-up does
            // not wait for the feedback page config.
            viewModel.async(Dispatchers.IO) {
                viewModel.fetchFeedbackPageConfig()
            }
        }

        // Step 2: start the messages job, update MQTT subscriptions, then await the result
        val getMessagesDeferred = async(Dispatchers.IO) { getMessagesJob(viewModel) }

        // The messages request is already in flight, so this refresh overlaps it.
        val currentInitData = viewModel.initData
        updateSubscriptions(
            viewModel.mqttClient,
            currentInitData?.mqttAuthData,
            currentInitData?.mqttConfigs
        )
        
        val getMessagesResult = getMessagesDeferred.await() as? ChatCoreBaseResponse<*>
        // Any other status, a null result or a result that is not a ChatCoreBaseResponse counts as
        // failure, and the error code or -1 is posted.
        val step2Event = if (getMessagesResult?.status != com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus.SUCCESS) "STEP_2_FAILED" else "STEP_2_DONE"
        previousTime = currentTime
        currentTime = System.currentTimeMillis()
        ChatEventTracker.trackEventWithMap(step2Event, hashMapOf(
            "current_time" to currentTime.toString(),
            "time_taken" to (currentTime - previousTime).toString(),
            "total_time_since_start" to (currentTime - startMillis).toString()
        ))

        if (step2Event == "STEP_2_FAILED") {
            viewModel.retryCountLiveData.postValue(getMessagesResult?.error?.code ?: -1)
            return@coroutineScope
        }

        // Step 3: process locally failed messages
        val step3Results = awaitAll(
            async(Dispatchers.IO) { addLocallyFailedMessagesJob(viewModel) }
        )
        // Step 3 is tracked as done whatever its job returns; an Int result such as 3 is sent as
        // "3", and anything else as "failed".
        val step3Event = "STEP_3_DONE"
        previousTime = currentTime
        currentTime = System.currentTimeMillis()
        ChatEventTracker.trackEventWithMap(step3Event, hashMapOf(
            "current_time" to currentTime.toString(),
            "time_taken" to (currentTime - previousTime).toString(),
            "total_time_since_start" to (currentTime - startMillis).toString(),
            "number_of_failed_messages" to ((getOrNull(0, step3Results) as? Int)?.toString() ?: "failed")
        ))

        viewModel.isLoadingLiveData.postValue(true)
        val timeTakenToLoad = System.currentTimeMillis() - startMillis
        // Load time runs from startMillis to now; the blocker popup path sends the same event name
        // through trackEventWithMap with a shouldShowBlockerPopup flag instead.
        ChatEventTracker.trackEventWithDetails("CHAT_WINDOW_LOADED", formatTimecodeMillis(timeTakenToLoad),
            viewModel.lastIndex.toString())
    }

    /**
     * Checks conversation, then pub-sub, then app config, and returns false with the first failing
     * response's error code (-1 when it has none); for example, pub-sub failing with code 12 and
     * app config with 34 gives false to 12.
     */
    private fun step1Result(
        conversationResult: ChatCoreBaseResponse<*>?,
        mqttResult: ChatCoreBaseResponse<*>?,
        appConfigResult: ChatCoreBaseResponse<*>?
    ): Pair<Boolean, Int> {
        // The conversation config result only counts when user data is incomplete
        if (viewModel.isUserDataIncomplete() && conversationResult?.status != com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus.SUCCESS) {
            return false to (conversationResult?.error?.code ?: -1)
        }
        // Pub-sub config and app config must always succeed for step 1
        if (mqttResult?.status != com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus.SUCCESS) {
            return false to (mqttResult?.error?.code ?: -1)
        }
        if (appConfigResult?.status != com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus.SUCCESS) {
            return false to (appConfigResult?.error?.code ?: -1)
        }
        // Success also carries -1, the same code that failures use when no error is present, so
        // callers must check the Boolean rather than the code.
        return true to -1
    }
}
