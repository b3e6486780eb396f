package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

/**
 * Load listener of one parallax layer of a type 6 story. Every layer's listener shares the two
 * counters: each listener counts itself into total when made, and into loaded when its image is
 * in; once every layer is loaded the story's content is shown (restoreViewState). A failed layer
 * shows the retry view instead.
 */
class ParallaxImageLoadListener(
    private val loaded: Ref.IntRef,
    private val total: Ref.IntRef,
    private val fragment: ZStoryFragmentType6
) : ZImageLoader.ImageLoadingListener {

    init {
        total.element++
    }

    override fun onLoadingStarted(imageView: View?) {}

    override fun onLoadingComplete(imageView: View?, loadedImage: Bitmap?) {
        loaded.element++
        if (loaded.element >= total.element) {
            fragment.restoreViewState(fragment)
        }
    }

    override fun onLoadingFailed(thisView: View, exception: Exception?, exceptions: List<Throwable>?) {
        fragment.progressBar?.visibility = View.GONE
        fragment.retryContainer?.visibility = View.VISIBLE
    }
}
