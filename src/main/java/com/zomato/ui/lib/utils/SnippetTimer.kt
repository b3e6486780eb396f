/*
 * Shared countdown timers for snippets, one per snippet id, kept in a companion map so several
 * views can follow the same countdown. getOrCreateTimer builds a timer only for an unknown id and
 * keeps it only if a CountDownTimer was started. Each tick and the finish are sent to subscribed
 * TimerListeners. On finish or cancelTimer, the countdown stops, subscribers are dropped and the
 * id leaves the map, so the next request creates a fresh timer.
 */
package com.zomato.ui.lib.utils

import android.os.CountDownTimer
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable
import java.util.HashMap
import java.util.LinkedList

class SnippetTimer(
    timerData: TimerData,
    intervalMs: Long = DEFAULT_TICK_INTERVAL,
    snippetId:String
) {

    companion object {
        val DEFAULT_TICK_INTERVAL: Long = 1000
        val timers: HashMap<String, SnippetTimer> = HashMap()

        fun cancelTimer(snippetId:String) {
            timers[snippetId]?.apply {
                countDownTimer?.cancel()
                subscribers.clear()
                timers.remove(snippetId)
            }
        }

        fun getOrCreateTimer(request: TimerRequest) : SnippetTimer? {
            val snippetId : String = request.snippetId
            if (!timers.containsKey(snippetId)){
              val timer = SnippetTimer(request.timerData, request.intervalMs, snippetId)
              // A timer whose init found no usable time has no countDownTimer and is not stored,
              // so the call returns null.
              if (timer.countDownTimer != null) timers[snippetId] = timer
            }
            return timers[snippetId]
        }

        /** The running timers by snippet id ([timers]). */
        val timerMap: HashMap<String, SnippetTimer> get() = timers

        /** [getOrCreateTimer] under the name the timer snippets call. */
        fun getTimer(request: TimerRequest): SnippetTimer? = getOrCreateTimer(request)
    }

    private val subscribers = LinkedList<TimerListener>()

    private var countDownTimer: CountDownTimer? = null

    interface TimerListener {
        fun onTick(millisUntilFinished: Long, timerData: TimerData)
        fun onFinish(timerData: TimerData)
    }

    class TimerRequest(val timerData: TimerData, val intervalMs: Long, val snippetId: String):
        Serializable

    private class SnippetCountDownTimer(private val timer:SnippetTimer,
        private val timerData: TimerData, private val snippetId:String,
        millisInFuture: Long, countDownInterval: Long)
      : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            timer.subscribers.forEach {
                it.onTick(millisUntilFinished, timerData)
            }
        }

        override fun onFinish() {
            timer.subscribers.forEach {
                it.onFinish(timerData)
            }
            // Because the entry is removed after notifying, the next getOrCreateTimer for this id
            // starts over from its TimerData.
            cancelTimer(snippetId)
        }

    }

    fun addSubscriber(subscriber: TimerListener) {
        // Adding the same listener twice is ignored, so it is notified once per tick.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber)
        }
    }

    fun removeSubscriber(subscriber: TimerListener) {
        subscribers.remove(subscriber)
    }

    init {
        // lastCurrentTime takes precedence over startTime, and the value is in seconds. For
        // example, 30 becomes a 30000 ms countdown that ticks every intervalMs, which is 1000 by
        // default. A null value or one of 1 or less starts nothing.
        val remainingTime = timerData.lastCurrentTime ?: timerData.startTime
        if (remainingTime != null && remainingTime.toLong() > 1) {
            countDownTimer = SnippetCountDownTimer(
                timer = this,
                timerData,
                snippetId,
                remainingTime.toLong() * 1000,
                intervalMs
            ).start()
        } else {
            cancelTimer(snippetId)
        }
    }

}
