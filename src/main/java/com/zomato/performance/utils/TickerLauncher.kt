package com.zomato.performance.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs a task periodically on a background dispatcher until the returned Job is cancelled.
 */
object TickerLauncher {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * With runImmediately the first run happens at once, otherwise after one interval.
     */
    @JvmStatic
    fun launchPeriodic(intervalMillis: Long, runImmediately: Boolean, action: () -> Unit): Job =
        scope.launch {
            if (!runImmediately) delay(intervalMillis)
            while (isActive) {
                action()
                delay(intervalMillis)
            }
        }
}
