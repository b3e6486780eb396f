/*
 * Serves as one long-press listener with three behaviours chosen by kind: running a callback,
 * starting repeated stepping on a stepper view, or pausing a story fragment and hiding its
 * overlays. The target is stored untyped and cast only when a long press arrives, so target and
 * kind must be paired correctly, or a cast exception is thrown at that moment.
 */
package com.application.services.partner.utils

import android.view.View
import com.application.services.partner.R
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.ui.atomiclib.utils.ViewUtils

internal class LongClickDispatcher(
    private val target: Any?, private val kind: Int
) : View.OnLongClickListener {
    /**
     * The Boolean result tells Android whether the long click was consumed.
     */
    override fun onLongClick(v: View): Boolean = when (kind) {
        // A null callback is skipped, but the press is still consumed.
        0 -> {
            (target as Function0<*>?)?.invoke(); true
        }

        1 -> {
            val stepper = target as HPStepperView
            v.performHapticFeedback(1)
            stepper.isLongPressed = true
            stepper.repeatHandler.post(stepper.RepeatUpdater())
            // Returning false leaves the long click unconsumed.
            false
        }

        else -> {
            // Every kind other than 0 and 1 falls through to the story-fragment case.
            val vi = target as ZStoryFragmentType3
            vi.isLongPressed = true
            vi.storyActionListener?.setStoryPaused(true)
            vi.progressAnimator?.pause()
            vi.videoViewModel?.pause()
            vi.bookmarkContainer?.visibility = View.GONE
            vi.progressContainer?.visibility = View.GONE
            vi.topContainer?.visibility = View.GONE
            vi.shareIcon?.visibility = View.GONE
            // The bottom button is relabelled only when the current story offers an alternate
            // title.
            vi.currentStory?.bottomContainer?.altTitle?.let { altTitle ->
                ViewUtils.bindText(
                    vi.bottomButton, com.zomato.ui.atomiclib.data.text.TextData.Companion.fromTextModel(
                        type = 23,
                        textModel = altTitle,
                        colorResId = R.color.sushi_white
                    )
                )
            }
            true
        }
    }
}
