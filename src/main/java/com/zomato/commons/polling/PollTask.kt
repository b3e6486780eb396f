/*
 * Performs one polling round when the timer fires. It fetches on the poller's IO scope and fails
 * with NullWorkResult on a null result. Other results go to checkForPolling on the main thread,
 * and any thrown exception ends the poller through stopWithFailure.
 */
package com.zomato.commons.polling

import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PollTask<T>(private val poller: LifecycleAwarePoller<T>) : TimerTask() {

    override fun run() {
        poller.scope.launch {
            try {
                val result = poller.fetchData()
                if (result == null) {
                    poller.stopWithFailure(LifecycleAwarePoller.PollerInternalException.NullWorkResult())
                } else {
                    withContext(Dispatchers.Main) {
                        poller.checkForPolling(result)
                    }
                }
            } catch (ex: Exception) {
                poller.stopWithFailure(ex)
            }
        }
    }
}
