/*
 * Recycler view renderer that builds TimerSnippetType6 views, each sharing the one
 * TimerInteraction passed in, and applies partial-update payloads to them. The base rebind runs
 * first. Each payload then acts on the holder's view and on the countDownTimer held in that view's
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TimerSnippetType6ViewRenderer(
    val interaction: TimerInteraction
) : ViewWidthRenderer<TimerSnippetType6Data>(TimerSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup) = TimerSnippetType6(
        context = parent.context,
        interaction = interaction
    ).run {
        DataViewHolder(this, this)
    }

    override fun rebindView(data: TimerSnippetType6Data, holder: DataViewHolder<TimerSnippetType6Data>?, payloads: List<Any>) {
        super.rebindView(data, holder, payloads)

        // Payloads pause/resume the countdown, forward lifecycle changes or reset the timer
        payloads.forEach {
            // A missing holder or a foreign item view skips only the current payload, because
            // return@forEach continues with the next one.
            val currentView = holder?.itemView as? TimerSnippetType6 ?: return@forEach

            when (it) {
                is TimerType6Event.PlayOrPauseTimer -> {
                    val shouldBePaused = it.shouldPause

                    // A play or pause payload does nothing when the data has no endTime.
                    if (currentView.data?.endTime == null) {
                        return@forEach
                    }

                    if (shouldBePaused) {
                        currentView.data?.countDownTimer?.cancel()
                        // Clearing the reference after cancel means no stopped timer stays stored
                        // on the shared data object.
                        currentView.data?.countDownTimer = null
                    } else {
                        currentView.startOrResumeTimer()
                    }
                }
                is Lifecycle.State -> currentView.onLifecycleStateChanged(it)
                is TimerType6Event.ResetType6Timer -> {
                    // Reset clears the timer the same way a pause does, but it skips the endTime
                    // check, so it also applies to data without an endTime.
                    currentView.data?.countDownTimer?.cancel()
                    currentView.data?.countDownTimer = null
                }
            }
        }
    }
}
