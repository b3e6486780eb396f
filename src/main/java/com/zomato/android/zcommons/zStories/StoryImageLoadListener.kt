package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.zimageloader.ZImageLoader

/**
 * Load listener of a type 4 story's background image: once the image of an image story is in, the
 * story is timed (isImageTimed) and, while the page is resumed, its progress bar starts for the
 * story's duration (seconds). A failed load leaves the story untimed.
 */
class StoryImageLoadListener(private val fragment: ZStoryFragmentType4) : ZImageLoader.ImageLoadingListener {

    override fun onLoadingStarted(view: View?) {}

    override fun onLoadingFailed(view: View?, e: Exception?, loadedFrom: List<Throwable>?) {}

    override fun onLoadingComplete(loadedImage: View?, bitmap: Bitmap?) {
        if (fragment.isVideo || fragment.isImageTimed) return
        fragment.isImageTimed = true
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.startProgressAnimation(fragment.storyData?.duration?.let { it * 1000 })
        }
    }
}
