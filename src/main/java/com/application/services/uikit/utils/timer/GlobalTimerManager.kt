package com.application.services.uikit.utils.timer

import com.application.services.uikit.utils.GenericSingletonHolder
import kotlin.jvm.internal.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transform

/**
 * Global Timer Manager that shares one per-second clock flow among all timers
 */
class GlobalTimerManager private constructor() {
    // Emits the current time plus the offset in AppGlobals.serverClockOffsetMs once per second while subscribed
    private val timerFlow: SharedFlow<Long> = flow {
        // Runs only while at least one collector is subscribed; with a zero stop timeout the
        // upstream is cancelled as soon as the last one leaves.
        while (true) {
            // Must use the same offset as the end time in getTimerFlow, or remaining time is
            // skewed by the difference.
            emit(System.currentTimeMillis() + AppGlobals.serverClockOffsetMs)
            delay(1000L)
        }
    }.shareIn(
        scope = CoroutineScope(Dispatchers.Default),
        started = SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE)
    )

    fun getTimerFlow(durationMs: Long): Flow<TimerEvent> {
        // Fixed at call time, so the countdown starts when the flow is built, not when it is
        // collected. For 3000 ms, ticks report about 3000, 2000, 1000.
        val endTime = System.currentTimeMillis() + AppGlobals.serverClockOffsetMs + durationMs
        return timerFlow
            .takeWhile { endTime - it > 0L }
            .transform<Long, TimerEvent> { value -> emit(TimerEvent.Tick(remainingTime = endTime - value)) }
            .onCompletion { emit(TimerEvent.Complete) }
    }

    /**
     * One shared instance, so every timer reads the same clock ticks.
     */
    companion object : GenericSingletonHolder<GlobalTimerManager>({ GlobalTimerManager() })
}

/**
 * Runs [action] when the timer flow emits its completion event
 */
fun Flow<TimerEvent>.onTimerComplete(action: () -> Unit): Flow<TimerEvent> = onEach { event ->
    if (event is TimerEvent.Complete) {
        action()
    }
}

/**
 * Passes the remaining time of every tick event to [onTick]
 */
fun Flow<TimerEvent>.onTimerTick(onTick: (Long) -> Unit): Flow<TimerEvent> = onEach { event ->
    if (event is TimerEvent.Tick) {
        onTick(event.remainingTime)
    }
}
