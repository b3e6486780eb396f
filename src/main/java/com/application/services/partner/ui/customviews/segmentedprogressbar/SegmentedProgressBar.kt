/*
 * A horizontal row of thin progress bars, one per segment, where one shared ObjectAnimator fills
 * the active bar from 0 to 1_000_000 over that segment's duration. setupSegments builds the bars
 * and starts the current one; next, previous, pause, resume, reset and start then drive that
 * animator and currentIndex. Segment changes are reported through callbacks as (new index, old
 * index, flag): the flag is true from next and previous, and false when an animation finishes by
 * itself. The view never advances on its own and only reports.
 */
package com.application.services.partner.ui.customviews.segmentedprogressbar

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.application.services.partner.databinding.LinearContainerBinding
import com.zomato.commons.helpers.ResourceUtils

class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var segmentCount: Int = 0
    private var durations: List<Long>? = null
    var currentIndex: Int = 0
        private set
    var callbacks: SegmentedProgressBarCallbacks? = null
    /**
     * First access inflates progress_bar_stories and adds it as a child, so whichever method
     * touches binding first attaches the layout.
     */
    private val binding: LinearContainerBinding by lazy {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.progress_bar_stories,
            this,
            false
        )
        addView(rootView)
        if (rootView == null) throw NullPointerException("rootView")
        LinearContainerBinding(rootView as LinearLayout)
    }
    /**
     * A null value here is what start treats as nothing having run since creation or reset.
     */
    private var animator: ObjectAnimator? = null

    fun setupSegments(
        currentSegmentIndex: Int?,
        count: Int,
        durationList: List<Long>?,
    ) {
        // Bars before currentIndex are drawn full. For example, index 2 with count 4 gives bars 0
        // and 1 full, bar 2 animating and bar 3 empty.
        currentIndex = currentSegmentIndex ?: 0
        segmentCount = count
        durations = durationList

        // Bars are appended without clearing the container, so a second call adds another count
        // bars.
        repeat(count) { i ->
            val rootView = LayoutInflater.from(context).inflate(
                R.layout.mx_story_progress_view,
                binding.container,
                false
            ) ?: throw NullPointerException("rootView")
            val progressBar = rootView as ProgressBar
            progressBar.apply {
                progressTintList =
                    ColorStateList.valueOf(ResourceUtils.getColor(R.color.color_white_trans_eighty))
                // Zero width with weight 1 splits the width equally, and every bar except the last
                // gets a right gap.
                val layoutParams = LayoutParams(
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    1f
                ).apply {
                    setMargins(
                        0,
                        0,
                        if (i < count - 1) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano) else 0,
                        0
                    )
                }
                if (i < currentIndex) progress = 1_000_000

                this.layoutParams = layoutParams
            }
            binding.container.addView(progressBar)
        }

        // Start progress for the current segment
        startSegment(currentIndex)
    }

    fun next() {
        // This fires before any progress changes; on the last segment the new index equals
        // segmentCount.
        callbacks?.onSegmentChange?.invoke(currentIndex + 1, currentIndex, true)

        // Progress to the next segment
        val currentProgressBar = binding.container.getChildAt(currentIndex) as? ProgressBar
        currentProgressBar?.progress = 1_000_000

        // On the last segment, listeners are removed before cancel so onAnimationCancel cannot
        // empty the bar just filled; currentIndex stays on the last index.
        if (currentIndex + 1 < segmentCount) {
            startSegment(currentIndex + 1)
        } else {
            animator?.run {
                removeAllUpdateListeners()
                removeAllListeners()
                cancel()
            }
        }
    }

    fun pause() {
        // preserve the current progress value for the current animation
        animator?.pause()
        callbacks?.onPause?.let { it() }
    }

    fun previous() {
        val currentProgressBar = binding.container.getChildAt(currentIndex) as? ProgressBar
        currentProgressBar?.progress = 0

        // At index 0 this reports -1. getChildAt(-1) then returns null, so startSegment exits and
        // the running animation continues.
        callbacks?.onSegmentChange?.invoke(currentIndex - 1, currentIndex, true)


        startSegment(currentIndex - 1)
    }

    fun reset() {
        currentIndex = 0
        // Listeners go first so that the cancel does not run the per-segment cancel and end
        // handlers.
        animator?.removeAllListeners()
        animator?.cancel()
        animator?.removeAllUpdateListeners()

        // Reset progress of all segments
        repeat(segmentCount) {
            val progressBar = binding.container.getChildAt(it) as? ProgressBar
            progressBar?.progress = 0
        }

        // Clearing the animator lets start begin again from segment 0.
        animator = null
    }

    fun resume() {
        // Resume progress from where it was paused
        animator?.resume()
        callbacks?.onResume?.let { it() }
    }

    fun start() {
        // This only acts when no animator exists; otherwise it does nothing and resume is the way
        // to continue.
        animator ?: run {
            // Reset progress of all segments
            repeat(segmentCount) {
                val progressBar = binding.container.getChildAt(it) as? ProgressBar
                progressBar?.progress = 0
            }

            // Start progress for the current segment
            startSegment(currentIndex)
        }
    }

    // Helper method to start progress for a segment at a given index
    fun startSegment(index: Int) {
        // Missing, null or short duration lists fall back to 5000 ms.
        val duration = durations?.getOrNull(index) ?: 5000L

        val currentProgressBar = binding.container.getChildAt(index) ?: return

        // This is set before the old animator is cancelled, so its handlers see the new index.
        // Going 1→2, old index 1 < 2 keeps bar 1 full; going 2→1, the old bar is emptied.
        currentIndex = index

        animator?.cancel()

        // The old animator stays referenced here, so start will not restart the bar.
        if (duration <= 0L) return

        animator = ObjectAnimator.ofInt(currentProgressBar, "progress", 0, 1_000_000).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Animation starts
                }

                // Android also calls this after cancel. This guard keeps a segment that was
                // replaced from reporting, because currentIndex has already moved.
                override fun onAnimationEnd(animation: Animator) {
                    // Check if it's the current segment that finished its animation
                    if (currentIndex == index) {
                        // Notify that the segment finished on its own
                            callbacks?.onSegmentChange?.invoke(index + 1, index, false)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Animation canceled
                    // Empty the segment unless the current index has moved past it
                    if (currentIndex <= index) {
                        (currentProgressBar as? ProgressBar)?.progress = 0
                    } else {
                        (currentProgressBar as? ProgressBar)?.progress = 1_000_000
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
        }
    }

    companion object
}
