/*
 * Collects overlay UI states and pushes each one into the story fragment's views. The center image
 * comes from the preloader's memory cache when a bitmap is there; otherwise it is loaded by URL.
 * The top image and two text views follow. A null state still runs and passes null values to each
 * binder.
 */
package com.application.services.partner.ui.fragments.stories

import com.application.services.partner.utils.mediaCaching.StoriesPreloader
import com.application.services.uikit.utils.bindTextView
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.flow.FlowCollector

class SingleStoryContentCollector(private val fragment: SingleStoryFragment) : FlowCollector<StoryOverlayUiState?> {

    override suspend fun emit(value: StoryOverlayUiState?) {
        val centerImageUrl = value?.centerImage?.url
        // 1. Center image
        val bitmap = StoriesPreloader.memoryCache.getBitmap(centerImageUrl)
        fragment.binding?.thumbnailImage.let { imageView ->
            if (bitmap != null && imageView != null) {
                imageView.setImageBitmap(bitmap)
            } else {
                // Without a cached bitmap or image view, this loads the page's own image URL, not
                // the state's center image URL.
                ZImageLoader.loadUrlSimple(fragment.binding?.thumbnailImage, fragment.pageData?.image?.imageUrl, null)
            }
        }

        // 2. Top image
        ZImageLoader.loadUrlSimple(fragment.binding?.secondaryImage, value?.topImage?.url, null)

        // 3. Title
        fragment.binding?.subtitleText?.let { textView ->
            bindTextView(textView, value?.title)
        }

        // 4. Subtitle
        fragment.binding?.titleText?.let { textView ->
            bindTextView(textView, value?.subtitle)
        }
    }
}
