/*
 * Restarts the divider's Lottie animation, then arranges for onComplete to run: at once, through a
 * story listener on that view, or after the story's trigger delay, chosen by the view type
 * ordinal.
 */
package com.application.services.partner.ui.fragments.stories

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.databinding.ToggleTextBinding
import com.application.services.uikit.customviews.LottieImageView
import kotlinx.coroutines.launch

class AnimationCompletionAction(
    private val binding: ToggleTextBinding,
    private val onComplete: () -> Unit,
    private val fragment: SingleStoryFragment,
) :
    () -> Unit {
    override fun invoke() {

        binding.apply {
            // The cast throws if dividerView is not a LottieImageView.
            val lottie = (dividerView as LottieImageView)
            lottie.restartAnimation()
            // Ordinals other than 0 and 1 match no branch, so onComplete is never called for them.
            when (lottie.viewType.ordinal) {
                1 -> {
                    val currentStory = fragment.story?.type7Data
                    // A missing story, type7Data, snapshotConfig or triggerDelay all take the
                    // listener path.
                    if (currentStory?.snapshotConfig?.triggerDelay == null) {
                        lottie.addStoryListener(InvokeCallbackAction(onComplete))
                    } else {
                        fragment.lifecycleScope.launch {
                            type7AnimationDelay(fragment, onComplete)
                        }
                    }
                }

                0 -> {
                    onComplete.invoke()
                }
            }
        }
    }
}
