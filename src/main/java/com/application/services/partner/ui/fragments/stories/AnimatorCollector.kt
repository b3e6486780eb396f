/*
 * Records each AnimatorSet it receives in the fragment's runningAnimators, where the hidden-page
 * path later cancels them.
 */
package com.application.services.partner.ui.fragments.stories

import android.animation.AnimatorSet

class AnimatorCollector(private val fragment: SingleStoryFragment) : (AnimatorSet) -> Unit {
    override fun invoke(animSet: AnimatorSet) {
        fragment.runningAnimators.add(animSet)
    }
}
