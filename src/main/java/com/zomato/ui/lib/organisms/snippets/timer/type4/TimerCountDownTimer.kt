/*
 * Drives the countdown shown by a TimerSnippetType4View. Each tick turns the remaining
 * milliseconds into an m:ss string and hands it to the view through its companion helper. On
 * finish it passes the view's timer completion action list to the view's interaction, if one is
 * set.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type4

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class TimerCountDownTimer(
    val view: TimerSnippetType4View,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        view.interaction?.onTimerSnippetType4TimerCompleted(
            view.data?.timerContainerData
                ?.timerCompletedActionList
        )
    }

    override fun onTick(millisUntilFinished: Long) {
        // Calculate remaining minutes and seconds
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        // Seconds are the remainder after whole minutes. For example, 125000 ms gives 2 minutes
        // and 125 - 120 = 5 seconds, shown as 2:05. Minutes are not capped, so 3725000 ms shows
        // 62:05.
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished
                )
            )

        // Format the time as minutes:seconds, seconds padded to two digits
        val timeFormatted = String.format("%d:%02d", minutes, seconds)
        TimerSnippetType4View.updateTimerTitle(view, timeFormatted)
    }
}
