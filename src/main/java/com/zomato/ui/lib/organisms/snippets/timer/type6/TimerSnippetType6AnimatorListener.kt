/*
 * Animator listener that puts the snippet into its static state and reports completion through its
 * interaction once the animation stops. A cancel and a natural end both report completion, but
 * only a natural end marks the data's complete action as finished.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.animation.Animator

class TimerSnippetType6AnimatorListener(
    val snippet: TimerSnippetType6
) : Animator.AnimatorListener {

    private var isCancelled = false

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        isCancelled = true
        snippet.showStaticContent()
        snippet.interaction?.onType6TimerComplete(TimerSnippetType6.timerCompleteActionOf(snippet))
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Android calls onAnimationEnd right after onAnimationCancel, so the flag stops a second
        // report and is then cleared for the next run.
        if (isCancelled) {
            isCancelled = false
            return
        }
        snippet.showStaticContent()
        snippet.interaction?.onType6TimerComplete(TimerSnippetType6.timerCompleteActionOf(snippet))
        snippet.data?.isCompleteActionFinished = true
    }
}
