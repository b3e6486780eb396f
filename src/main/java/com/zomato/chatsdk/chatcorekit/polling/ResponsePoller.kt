/*
 * Drives chat message polling through a Communicator: fetchData delegates each request,
 * getIntervalDelay picks the wait before the next one, and isResultValid decides whether polling
 * continues. The retryCount field is the only state, and it persists across every poll made by one
 * instance.
 */
package com.zomato.chatsdk.chatcorekit.polling

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.commons.polling.LifecycleAwarePoller

class ResponsePoller(
    private val communicator: Communicator,
    private val pollIntervalMs: Long,
    private val maxRetries: Int
) : LifecycleAwarePoller<ChatCoreBaseResponse<*>>() {

    /**
     * Counts failures since the last success, leaving out errors with code -1; a success resets it
     * to 0.
     */
    private var retryCount = 0

    interface Communicator {
        @Throws(ChatSdkInitializationException::class)
        suspend fun fetchMessages(): ChatCoreBaseResponse<GetMessageResponse>
        fun isConnected(): Boolean
    }

    @Throws(ChatSdkInitializationException::class)
    override suspend fun fetchData(): ChatCoreBaseResponse<*> {
        return communicator.fetchMessages()
    }

    /**
     * Example: a nextPollingInterval of 3000 gives 3000 ms; no interval with error code -1 gives
     * 5000 ms; anything else gives pollIntervalMs.
     */
    override fun getIntervalDelay(data: ChatCoreBaseResponse<*>): Long {
        val apiResponse = data as ChatCoreBaseResponse<GetMessageResponse>?
        val nextPollingInterval = apiResponse?.data?.nextPollingInterval
        return if(apiResponse != null && apiResponse?.data != null && nextPollingInterval != null) {
            nextPollingInterval
        }
        else if (
            apiResponse?.error?.code == -1 // error code -1: delay the next poll by 5 seconds
        ) {
            5000L
        } else  {
            pollIntervalMs
        }
    }

    override fun isResultValid(data: ChatCoreBaseResponse<*>): Boolean {
        val apiResponse = data as ChatCoreBaseResponse<GetMessageResponse>?
        // polling stops while the communicator reports a connection
        if(communicator.isConnected()) {
            return false
        }
        if (apiResponse?.status == ResponseStatus.SUCCESS) {
            retryCount = 0
            // A success continues unless the data sets shouldContinue to false; a missing flag
            // counts as true.
            return apiResponse?.data?.shouldContinue ?: true
        } else if (
            apiResponse == null ||
            apiResponse?.error == null ||
            apiResponse?.error?.code != -1 // errors with code -1 are retried without a limit
        ) {
            // With maxRetries 3, three failures in a row return true and the fourth returns false.
            if (retryCount >= maxRetries) return false
            retryCount++
        }
        return true
    }

    companion object
}
