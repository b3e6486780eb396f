/*
 * Turns horizontal drags on an aerobar view into swipe gestures, driving the view's translationX
 * and asking an AeroBarInteraction what each direction allows. onTouch records the down point in a
 * VelocityTracker, marks the gesture as a swipe once movement is mostly horizontal, and moves the
 * view with the finger. On release, a long enough drag or a qualifying fling slides the view off
 * and calls onItemSelected; anything shorter settles through animateSettle, which animates to 0 or
 * to the offset from getRevealOffset. The fields translationOffset, shouldReveal and isRevealed
 * carry position and reveal state between events.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.application.services.partner.ui.customviews.AerobarTranslationUpdateListener
import kotlin.math.abs

class AerobarSwipeListener(
    val view: View,
    val interaction: AeroBarInteraction
) : View.OnTouchListener {

    /**
     * Raw screen coordinates of the last ACTION_DOWN; each gesture's dx and dy are measured from
     * them, and they are zeroed on up and cancel.
     */
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /**
     * Current horizontal translation during a drag; when the bar is both scrollable and expanded,
     * its sign picks the reveal side in getRevealOffset.
     */
    var translationOffset = 0f
    /**
     * True when the last settle targeted the reveal offset, so a new drag adds that offset to dx
     * instead of starting from zero.
     */
    private var isRevealed = false
    /**
     * Set from interaction.canSwipe on each drag step and read by animateSettle to choose the rest
     * position.
     */
    var shouldReveal = false
    /**
     * Becomes true once a move is mostly horizontal and stays true until the next down or cancel.
     */
    private var isSwiping = false
    private var velocityTracker: VelocityTracker? = null

    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    companion object {
        const val STATE_IDLE = 0
    }

    init {
        val configuration = ViewConfiguration.get(view.context)
        // The minimum fling speed is sixteen times the platform's scaled minimum, so only fast
        // flings count; the maximum is the platform value.
        minFlingVelocity = configuration.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        velocityTracker = VelocityTracker.obtain()
    }

    /**
     * Returns the translation at which the view rests while revealed.
     */
    private fun getRevealOffset(): Float {
        // With both flags set, the side follows the current drag: translationOffset 30 gives
        // +scrollOffset, while -30 or 0 gives -scrollOffset. Otherwise an expanded bar reveals to
        // the left, a scrollable one to the right, and a bar with neither rests at 0.
        if (interaction.isScrollable && interaction.isExpanded) {
            return if (translationOffset > 0) {
                interaction.scrollOffset
            } else {
                -interaction.scrollOffset
            }
        }
        return when {
            interaction.isExpanded -> -interaction.scrollOffset
            interaction.isScrollable -> interaction.scrollOffset
            else -> 0f
        }
    }

    private fun animateSettle() {
        // Recorded before the animation starts, so a drag that begins while it runs already uses
        // the new rest offset.
        isRevealed = shouldReveal
        
        // The target is either 0 (settled/default position) or the reveal offset
        val target = if (shouldReveal) getRevealOffset() else 0f
        
        ValueAnimator.ofFloat(translationOffset, target).apply {
            // Animates from the current offset to the target in 100 ms, passing each update to
            // AerobarTranslationUpdateListener along with this listener.
            addUpdateListener(AerobarTranslationUpdateListener(this@AerobarSwipeListener, 4))
            duration = 100
            start()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Touches are processed only while interaction.isAnimating is true; otherwise false is
        // returned and the view handles the event normally.
        if (!interaction.isAnimating) {
            return false
        }

        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                // Any tracker left from an earlier gesture is recycled before a fresh one is
                // obtained for this gesture.
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
                isSwiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                val dx = event.rawX - initialTouchX
                val dy = event.rawY - initialTouchY

                // A move counts as horizontal when vertical travel is under half the horizontal:
                // dx 40 with dy 15 qualifies, dx 40 with dy 25 does not. The parent is then told
                // not to intercept, so later events keep reaching this view.
                if (abs(dx) > 0 && abs(dy) < abs(dx) / 2) {
                    isSwiping = true
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }

                if (isSwiping) {
                    // The bar is collapsed on every move of a swipe, before the translation is
                    // applied.
                    interaction.collapse()

                    // Leftward drags follow the finger only when expanded, rightward ones only
                    // when scrollable; dragging toward a disallowed side from a revealed state
                    // animates back to 0. Example: expanded only, scrollOffset 120, revealed, dx
                    // -50 puts the view at -170.
                    if (dx < 0) {
                        if (interaction.isExpanded) {
                            translationOffset = dx + if (isRevealed) getRevealOffset() else 0f
                            view.translationX = translationOffset
                            shouldReveal = interaction.canSwipe(translationOffset)
                        } else if (isRevealed) {
                            shouldReveal = false
                            animateSettle()
                        }
                    } else if (dx > 0) {
                        if (interaction.isScrollable) {
                            translationOffset = dx + if (isRevealed) getRevealOffset() else 0f
                            view.translationX = translationOffset
                            shouldReveal = interaction.canSwipe(translationOffset)
                        } else if (isRevealed) {
                            shouldReveal = false
                            animateSettle()
                        }
                    }
                    // Returning true consumes the move, so the view's own touch handling does not
                    // see it.
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker?.addMovement(event)
                // Velocity is computed in pixels per second, and the fling bounds are compared
                // against that unit.
                velocityTracker?.computeCurrentVelocity(1000)

                val dx = event.rawX - initialTouchX
                val xVelocity = velocityTracker?.xVelocity ?: 0f
                val absXVelocity = abs(xVelocity)
                val absYVelocity = abs(velocityTracker?.yVelocity ?: 0f)

                // A swipe completes either by displacement past half of interaction.position, or
                // by a fling within the velocity bounds that is more horizontal than vertical and
                // points the same way as the drag. Example: position 600 and dx -350 trigger a
                // left swipe; dx -200 needs a qualifying fling.
                var swipeRight = false
                // Handle full swipe triggers (either by displacement or fling velocity)
                val swipeTriggered =
                    if (abs(dx) > interaction.position / 2 && isSwiping) {
                        swipeRight = dx > 0
                        true
                    } else if (minFlingVelocity <= absXVelocity && absXVelocity <= maxFlingVelocity && absYVelocity < absXVelocity && isSwiping) {
                        // A fling against the drag direction, such as releasing rightward after
                        // dragging left, does not trigger.
                        val directionMatch = (xVelocity < 0) == (dx < 0)
                        swipeRight = (velocityTracker?.xVelocity ?: 0f) > 0
                        directionMatch
                    } else {
                        false
                    }

                if (swipeTriggered) {
                    // A completed left swipe on an expanded bar, or right swipe on a scrollable
                    // one, slides the view a full position away in 50 ms, then calls
                    // onItemSelected(null).
                    if (interaction.isExpanded && !swipeRight) {
                        view.animate().translationX(-(interaction.position.toFloat())).setDuration(50).setListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    interaction.onItemSelected(null)
                                }
                            }
                        )
                    } else if (interaction.isScrollable && swipeRight) {
                        view.animate().translationX(interaction.position.toFloat()).setDuration(50).setListener(
                            object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    interaction.onItemSelected(null)
                                }
                            }
                        )
                    }
                } else {
                    // An unfinished swipe settles to the reveal offset or 0 according to
                    // shouldReveal; a plain tap leaves the view untouched.
                    if (isSwiping) {
                        animateSettle()
                    }
                }

                // The tracker is recycled and the field cleared, so the next down obtains a fresh
                // one.
                velocityTracker?.recycle()
                velocityTracker = null
                initialTouchX = 0f
                initialTouchY = 0f
                // isSwiping is not reset here, so the up event is consumed only when the gesture
                // was a swipe.
                return isSwiping
            }
            MotionEvent.ACTION_CANCEL -> {
                // The settle starts before translationOffset is cleared, so it animates from the
                // current drag position.
                animateSettle()
                velocityTracker?.recycle()
                velocityTracker = null
                translationOffset = 0f
                initialTouchX = 0f
                initialTouchY = 0f
                isSwiping = false
            }
        }
        return false
    }
}
