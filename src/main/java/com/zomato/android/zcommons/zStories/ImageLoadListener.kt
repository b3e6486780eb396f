/*
 * Starts a type-4 story's progress timer once its image finishes loading; the start and failure
 * callbacks do nothing, so a failed load never starts it.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.zimageloader.ZImageLoader

internal class ImageLoadListener(val fragment: ZStoryFragmentType4) : ZImageLoader.ImageLoadingListener {
    override fun onLoadingStarted(view: View?) {}

    override fun onLoadingFailed(view: View?, exception: Exception?, reasons: List<Throwable>?) {}

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        val seconds = fragment.storyData?.duration
        // Seconds become milliseconds, e.g. 5 gives 5000; the value is null when there is no story
        // or no duration.
        val duration = if (fragment.storyData != null && seconds != null) {
            seconds * 1000
        } else {
            null
        }

        if (!fragment.isVideo &&
            (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) &&
            !fragment.isImageTimed
        ) {
            fragment.startProgressAnimation(duration)
        }
        // Set even when the timer was not started, so later load completions never start it.
        fragment.isImageTimed = true
    }

}
