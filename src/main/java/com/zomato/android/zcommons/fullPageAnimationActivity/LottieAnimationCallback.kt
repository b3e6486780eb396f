/*
 * Starts the Lottie animation held by target when a() runs, with kind choosing the cast: 0 the
 * full-page activity, 1 a location snippet view, any other value a masthead view.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.view.KeyEvent
import com.airbnb.lottie.d0
import com.zomato.android.zcommons.tabbed.location.LocationSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseView

class LottieAnimationCallback(private val target: KeyEvent.Callback, private val kind: Int) : d0 {

    override fun a() {
        when (kind) {
            0 -> (target as FullPageAnimationActivity).lottieView?.startPlaying()
            1 ->  (target as LocationSnippetView).animationView.startPlaying()
            else ->  (target as MastHeadBaseView).animationView.startPlaying()
        }
    }
}
