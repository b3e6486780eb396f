/*
 * Runs the callback screen's startup in two stages, each running two IO-dispatched fetches in
 * parallel and awaiting both: a token refresh with a payload-token fetch, then pub/sub config with
 * the callback conversation. After each stage, findFirstFailedStep judges the results and a timing
 * event is tracked; a failure is posted to errorState and ends the flow. Passing both stages
 * updates MQTT subscriptions, sets isFlowReady and logs the total load time.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.formatTimecodeMillis
import com.zomato.chatsdk.utils.helpers.findFirstFailedStep
import com.zomato.chatsdk.utils.helpers.refreshAccessTokenIfExpired
import com.zomato.chatsdk.utils.helpers.updateSubscriptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun CallbackActivityVM.initialStartupFlowCoroutine(startTime: Long) {
    // coroutineScope returns only when both tasks finish; if one throws, the other is cancelled
    // and the exception leaves this function.
    val step0TimeResult = coroutineScope {
        val refreshToken = async(Dispatchers.IO) {
            refreshAccessTokenIfExpired()
        }
        val payloadToken = async(Dispatchers.IO) {
            fetchPayloadToken()
        }

        val result = listOf(refreshToken, payloadToken).awaitAll()
        result
    }

    // The first value says whether the stage passed; the second is what gets posted to errorState
    // on failure.
    val (stepOneDone, isStepOneFailed) = step0TimeResult.findFirstFailedStep()
    val identifier = if (stepOneDone) "STEP_0_DONE" else "STEP_0_FAILED"
    val currentTime = System.currentTimeMillis()
    // For stage 0 both durations are time since startTime, e.g. start 1000 and now 1400 give 400
    // for each.
    ChatEventTracker.trackEventWithMap(identifier, mapOf(
        "current_time" to currentTime.toString(),
        "time_taken" to (currentTime - startTime).toString(),
        "total_time_since_start" to (currentTime - startTime).toString())
    )
    if (identifier == "STEP_0_FAILED") {
        (errorState as MutableLiveData<Any?>).value = isStepOneFailed
        return
    }

    val step1TimeResult = coroutineScope {
        val pubsubConfig = async(Dispatchers.IO) {
            fetchPubSubConfig()
        }
        val callbackData = async(Dispatchers.IO) {
            fetchCallbackConversation(conversationId)
        }

        val result = listOf(pubsubConfig, callbackData).awaitAll()
        result
    }

    val (stepTwoDone, isStepTwoFailed) = step1TimeResult.findFirstFailedStep()
    val stepTwoIdentifier = if (stepTwoDone) "STEP_1_DONE" else "STEP_1_FAILED"
    val currentTime2 = System.currentTimeMillis()
    // time_taken counts from the stage 0 timestamp; continuing the example, now 1900 gives
    // time_taken 500 and total 900.
    ChatEventTracker.trackEventWithMap(stepTwoIdentifier, mapOf(
        "current_time" to currentTime2.toString(),
        "time_taken" to (currentTime2 - currentTime).toString(),
        "total_time_since_start" to (currentTime2 - startTime).toString())
    )
    if (stepTwoIdentifier == "STEP_1_FAILED") {
        (errorState as MutableLiveData<Any?>).value = isStepTwoFailed
        return
    }

    val mqttAuthData = callbackInitData.mqttAuthData
    val mqttConfigs = callbackInitData.mqttConfigs
    mqttSubscriber.updateSubscriptions(mqttAuthData, mqttConfigs)
    isFlowReady.value = true
    val endTime = System.currentTimeMillis()
        ChatEventTracker.trackEventWithDetails(
            "CALLBACK_WINDOW_LOADED",
            (endTime - startTime).formatTimecodeMillis(),
            conversationKey.toString()
        )
}
