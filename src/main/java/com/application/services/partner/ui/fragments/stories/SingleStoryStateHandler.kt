/*
 * Reacts to navigation events for one story page. STOP and START call into the player and the
 * animation view, and START does so only when isCurrentStoryShown holds for the fragment. EXIT
 * animates the overlay views out, and only for type-7 pages. Any other event, including null, is
 * ignored.
 */
package com.application.services.partner.ui.fragments.stories

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.application.services.partner.data.model.stories.StoryPageType

class SingleStoryStateHandler(private val fragment: SingleStoryFragment) : Function1<StoryNavigation?, Unit> {
    override fun invoke(navigation: StoryNavigation?) {
        when (navigation) {
            StoryNavigation.STOP -> {
                // The player is called on STOP only when the page has a video URL, while the
                // animation view is called in every case.
                if (fragment.pageData?.videoUrl != null) {
                    fragment.player?.a()
                }
                fragment.binding?.animationView?.f()
            }

            StoryNavigation.START -> {
                // If the check fails, START does nothing to the player or the animation view.
                if (SingleStoryFragment.isCurrentStoryShown(fragment)) {
                    fragment.player?.d()
                    fragment.binding?.animationView?.j()
                }
            }

            StoryNavigation.EXIT -> {
                when (fragment.story?.storyPageType) {
                    StoryPageType.STORY_PAGE_TYPE_7 -> {
                        val viewsToAnimate = listOf(
                            fragment.overlayBinding?.extraHolder?.parentLayout,
                            fragment.overlayBinding?.labelText,
                            fragment.overlayBinding?.dividerView
                        )
                        val lottieAction = SingleStoryClearLottieAction(fragment)
                        val animatorSet = AnimatorSet().apply {
                            duration = 700
                            // Each view gets two animators, so three views give six. All six run
                            // together for 700 ms, taking alpha from 1 to 0 and translationX from
                            // 0 to -500.
                            val animationList = mutableListOf<Animator>().apply {
                                viewsToAnimate.forEach { view ->
                                    addAll(
                                        listOf(
                                            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                                            ObjectAnimator.ofFloat(view, "translationX", 0f, -500f)
                                        )
                                    )
                                }
                            }
                            playTogether(animationList)
                            // When the set ends, AnimationEndListener receives the same views and
                            // runs the Lottie reset action.
                            addListener(
                                AnimationEndListener(
                                    viewGroups = viewsToAnimate,
                                    onAnimationEnd = lottieAction
                                )
                            )
                        }
                        // The set is added to the fragment's runningAnimators before it starts, so
                        // it can be reached from the fragment while it runs.
                        fragment.runningAnimators.add(animatorSet)
                        animatorSet.start()
                        // The flag is cleared right after start and not on animation end, so it is
                        // already false while the exit animation plays.
                        fragment.hasAnimatedIn = false
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
