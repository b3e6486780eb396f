/*
 * Posted work for the scratch card activity: code 0 hides the swipe tutorial unless the activity
 * is finishing or destroyed, and any other code enables the card's swipe gestures.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View

class ActivityRunnable(private val activity: DetailedScratchCardActivityV2, private val action: Int): Runnable {
    override fun run() {
        when(action) {
            0 -> {
                if(!activity.isFinishing and !activity.isDestroyed) {
                    activity.binding.clSwipeTutorial.visibility = View.GONE
                }
            }
            else -> {
                activity.enableScratchCardSwipeGestures()
            }
        }
    }
}
