/*
 * Counts down a type-37 snippet's timer in 100 ms ticks, moving the holder's progress circle and
 * recording the expected end time, and on finish reports the end action and clears the holder's
 * timer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.Build
import android.os.CountDownTimer
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37Snippet

class SnippetCountDownTimer(
    val snippet: ImageTextSnippetDataType37,
    val holder: RichCardViewHolder,
    val listener: ImageTextType37Snippet.ImageTextType37Interaction?,
    milliseconds: Long,
) : CountDownTimer(milliseconds, 100) {
    override fun onTick(millisUntilFinished: Long) {
        // Current time plus time left gives the wall-clock end time: with 10000 ms left at time T,
        // T + 10000 is stored.
        snippet.leftTimer?.lastCurrentTime = System.currentTimeMillis() + millisUntilFinished
        // The animated setProgress overload exists only from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            holder.progressCircle.setProgress(
                millisUntilFinished.toInt(),
                true
            )
        } else {
            holder.progressCircle.setProgress(millisUntilFinished.toInt())
        }
    }

    override fun onFinish() {
        listener?.onSnippetType37TimerEnd(snippet.leftTimer?.timerEndText?.timerEndAction)
        holder.countDownTimer?.cancel()
        holder.countDownTimer = null
    }

}
