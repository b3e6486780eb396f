/*
 * Countdown that fires every 1000 ms for the given millis and writes the remaining time into the
 * snippet's timer tag. Each tick replaces the view's TIME_REPLACE placeholder in timerData.title.
 * On finish it reads the end action from timerEndText. If that action switches the snippet state,
 * it writes the new state key into the snippet data and rebinds the view with setData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.view.View
import android.os.CountDownTimer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import java.text.DecimalFormat

class InfoRailType8CountDownTimer(val view: InfoRailType8Snippet, val timerData: TimerData, millis: Long) : CountDownTimer(millis, 1000) {

    override fun onFinish() {
        val intent = view.timer
        // This cancels whichever timer the view currently holds before the state swap triggers a
        // rebind.
        intent?.cancel()
        val endState = timerData.timerEndText
        var snippetData: InfoRailType8Data? = null
        var cancellationPostbackData: ActionItemData? = null

        if (endState != null) {
            cancellationPostbackData = endState.timerEndAction
        }
        var updatedState: String? = null
        if (cancellationPostbackData != null) {
            val actionType = cancellationPostbackData.actionType
            if (actionType != null) {
                // The match is case-sensitive because ignoreCase is false, so
                // "UPDATE_SNIPPET_STATE_STATUS" would be ignored.
                if (actionType.equals("update_snippet_state_status", false)) {
                    val actionData = cancellationPostbackData.actionData
                    // The safe cast yields null for any other action data type, which leaves the
                    // state unchanged.
                    updatedState = (actionData as? SnippetStateStatusData)?.state
                }
            }
        }
        val theData = updatedState
        // With no new state key, the snippet keeps its current state and is not rebound.
        if (theData != null) {
            snippetData = view.data
            if (snippetData != null) {
                snippetData.currentState = theData
            }
            view.setData(snippetData)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val stateData = view.currentState
        val endTime = stateData?.timerData?.endTime
        // A missing endTime becomes 0, so the check below always passes. With endTime 30, the
        // label stops changing once fewer than 30000 ms remain.
        val myLong = java.lang.Long.valueOf(if (endTime != null) endTime.toLong() else 0L)

        // endTime is in seconds; the label is only updated while at least that much time remains
        if (millisUntilFinished >= myLong * 1000) {
            // Storing the remaining time on the shared timerData lets other code read how far the
            // countdown has gone.
            timerData.lastCurrentTime = millisUntilFinished
            // Hours do not wrap at 24, so 90061000 ms (25h 1m 1s) shows as "25:01:01".
            val hours = millisUntilFinished / 3600000
            // For 125000 ms, minutes is 2 and seconds is 5, and DecimalFormat("00") pads them to
            // "02:05".
            val minutes = millisUntilFinished / 60000 % 60
            val seconds = millisUntilFinished / 1000 % 60
            val df = DecimalFormat("00")
            val tagView = view.timerTag
            // Under one hour the hours field is dropped, so the text shows only minutes and
            // seconds.
            if (hours > 0) {
                val concatThree = "${df.format(hours)}:${df.format(minutes)}:${df.format(seconds)}"
                val textView = tagView.text
                val timerData = timerData.title
                // If the title or its text is null, the label's text is set to null.
                textView.text = timerData?.text?.replace(view.TIME_REPLACE, concatThree, false)
                tagView.setVisibility(View.VISIBLE)
            } else {
                val textView2 = tagView.text
                val timerData2 = timerData.title
                textView2.text = timerData2?.text?.replace(view.TIME_REPLACE, "${df.format(minutes)}:${df.format(seconds)}", false)
                tagView.setVisibility(View.VISIBLE)
            }
        }
    }

}
