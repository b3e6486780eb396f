/*
 * Handles image-load callbacks for a story and acts only when loading completes. The story's media
 * content must be an ImageData2. The fragment must be visible to the user, and its isImageStory
 * flag must be false. When all of these hold, it measures the milliseconds since the fragment's
 * startTimeMillis and sends that, with the session id, as a tracking event built on a background
 * coroutine.
 */
package com.zomato.android.zcommons.zStories

import android.graphics.Bitmap
import android.view.View

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaLoadListener(
    private val data: ZStoryType3Data,
    private val fragment: ZStoryFragmentType3,
) : ZImageLoader.ImageLoadingListener {

    override fun onLoadingStarted(view: View?) = Unit

    override fun onLoadingFailed(
        view: View?,
        e: Exception?,
        list: List<Throwable>?,
    ) = Unit

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        val media = data.media
        // A null media also returns here, because a null content fails the is-check.
        if (media?.content !is ImageData2) return
        with(fragment) {
            if (isVisibleToUser && !isImageStory) {
                // Time from the story start until the image finished loading
                val currentTime = System.currentTimeMillis()
                // For example, a start at 10,000 and completion at 10,750 give a diff of 750.
                val diff = currentTime - startTimeMillis
                // onDestroy runs on any non-null provider, even when no event follows; a null
                // provider or a missing tracking list means nothing is sent.
                SharedAppState.uiInitProvider?.run {
                    onDestroy()
                    currentStory?.trackingDataList?.let {
                        val variables = hashMapOf<String, Any>(
                            "var4" to diff,
                            "var8" to sessionId
                        )
                        // GlobalScope ties the coroutine to no lifecycle, so it is not cancelled
                        // when the fragment goes away.
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                            TapTrackingEvent(
                                trackingDataList = it,
                                eventParams = variables,
                                eventName = "event1"
                            )
                        }
                    }
                }
            }
        }
    }
}
